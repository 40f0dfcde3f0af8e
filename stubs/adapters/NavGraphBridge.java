// Thin adapter, not app code: hands on to navigation-compose's NavGraphBuilder.composable
// unchanged. It stands in stubs/ because the app's Kotlin code holds each destination's content
// in its compiled form (a ComposableLambda from composableLambdaInstance, i.e. a Function4 of
// AnimatedContentScope, NavBackStackEntry, Composer and the changed flags), which Kotlin compiled
// with the Compose plugin cannot pass where a @Composable lambda is expected.
package adapters;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class NavGraphBridge {
    private NavGraphBridge() {
    }

    /**
     * composable(route, arguments, deepLinks = [], enterTransition, content); the other
     * transitions keep the NavHost's own.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void composable(
            NavGraphBuilder builder,
            String route,
            List<NamedNavArgument> arguments,
            Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> enterTransition,
            Function4 content) {
        NavGraphBuilderKt.composable(builder, route, arguments, Collections.emptyList(),
                enterTransition, null, null, null, null, content);
    }
}
