package app.screens2;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * navigation-compose's NavGraphBuilder.composable in the compiled form that the app's navigation
 * graph (app.navigation9.AppNavGraph) calls: Kotlin compiled with the Compose plugin cannot pass a
 * destination's compiled content (a ComposableLambda) where a @Composable lambda is expected, Java
 * can.
 */
public final class l4_2 {
    private l4_2() {
    }

    /**
     * The destination [route] with its [arguments] (none when null), its pop-exit, enter, exit and
     * pop-enter transitions, in the order its one caller with transitions (addTaskViewRoute) hands
     * them: exit, enter, exit and enter transitions by their types (lambda objects; null keeps
     * the NavHost's own), and its [content]. The nulls already stand for the defaults that [defaults]
     * marks.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void c(NavGraphBuilder navHost, String route, List<NamedNavArgument> arguments, Object popExitTransition,
            Object enterTransition, Object exitTransition, Object popEnterTransition, Function4 content,
            int defaults) {
        NavGraphBuilderKt.composable(navHost, route, arguments != null ? arguments : Collections.<NamedNavArgument>emptyList(),
                Collections.emptyList(), (Function1) enterTransition, (Function1) exitTransition,
                (Function1) popEnterTransition, (Function1) popExitTransition, null, content);
    }
}
