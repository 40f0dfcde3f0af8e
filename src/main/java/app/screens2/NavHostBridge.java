package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;
import kotlin.jvm.functions.Function1;

/** navigation-compose's NavHost in its compiled form, which Kotlin compiled with Compose cannot call. */
public final class NavHostBridge {
    private NavHostBridge() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void NavHost(NavHostController navController, NavGraph graph, Modifier modifier, Alignment contentAlignment,
                               Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition,
                               Function1 popExitTransition, Composer composer, int changed) {
        // The overload without a size transform is hidden from Java; this one takes its default
        // (bit 8 of the defaults mask).
        NavHostKt.NavHost(navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                popEnterTransition, popExitTransition, null, composer, changed, 1 << 8);
    }
}
