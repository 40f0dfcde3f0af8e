package app.coroutine.timed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.appliance.model.Appliance;
import kotlin.jvm.functions.Function1;

/**
 * Screens of {@link ScreenContent}'s routes under the names its compiled form calls them by, where
 * the tree holds them under others (the tree's way: app.appliance.nav2.RouteBridges). Each nested
 * class stands under the holder's name and hands the call on to the screen's compiled form.
 */
public final class TimedScreenBridges {
    private TimedScreenBridges() {
    }

    /**
     * The holder that route 27 names (app.screens2.LazyFactory holds only kotlin.lazy's forms):
     * the appliance's cleaning help, {@link CleaningHelpScreenKt#CleaningHelpScreen}.
     */
    public static final class LazyFactory {
        public static void ApplianceDetailsScreen(Modifier modifier, NavHostController navController, Appliance appliance,
                                                  Function1 onAction, Composer composer, int changed) {
            CleaningHelpScreenKt.CleaningHelpScreen(modifier, navController, appliance, onAction, composer, changed);
        }
    }
}
