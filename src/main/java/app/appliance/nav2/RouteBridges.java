package app.appliance.nav2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.navigation12.AppScreensKt;
import app.scheduler.info.CareSchedulerViewModel;
import app.scheduler.info.SchedulerInfoAggregatorViewModel;
import care.scheduler.preset.PresetsViewModel;

/**
 * The appliance routes' screens in the compiled form that ComposableRouteHandler calls them in (an
 * explicit Composer and changed int, the changed int first where its calls put it first). Kotlin
 * compiled with the Compose plugin cannot make such calls, so each nested class stands under the
 * name of the screens' holder and hands the call on to the screen's compiled form, which Java can
 * call.
 */
public final class RouteBridges {
    private RouteBridges() {
    }

    /** app.ui10.ComposeScreens. */
    public static final class ComposeScreens {
        public static void TimerScreen(int changed, NavController navController, String timerName, Composer composer) {
            app.ui10.ComposeScreens.INSTANCE.TimerScreen(navController, timerName, composer, changed);
        }
    }

    /** app.ui.provisioning.ProvisioningScreen (its companion's screens). */
    public static final class ProvisioningScreen {
        public static void TimerScreen(int changed, NavController navController, String textLabelKey, Composer composer) {
            app.ui.provisioning.ProvisioningScreen.Companion.TimerScreen(navController, textLabelKey, composer, changed);
        }
    }

    /** app.screens2.TimerScreens. */
    public static final class TimerScreens {
        public static void showTimerScreen(int changed, NavController navController, String label, Composer composer) {
            app.screens2.TimerScreens.INSTANCE.showTimerScreen(navController, label, composer, changed);
        }
    }

    /** app.ui10.ApplianceHelpers. */
    public static final class ApplianceHelpers {
        public static void showTemperatureScreen(NavController navController, Composer composer, int changed) {
            app.ui10.ApplianceHelpers.INSTANCE.showTemperatureScreen(navController, composer, changed);
        }
    }

    /** app.ui11.ApplianceScreens. */
    public static final class ApplianceScreens {
        public static void FanSpeedScreen(int changed, NavController navController, String applianceKey, Composer composer) {
            app.ui11.ApplianceScreens.INSTANCE.FanSpeedScreen(navController, applianceKey, composer, changed);
        }
    }

    /** app.care.cycle.SchedulerScreens; a null view model is taken from Koin (the screen's default). */
    public static final class SchedulerScreens {
        public static void SchedulerScreen(NavController navController, CareSchedulerViewModel viewModel,
                                           SchedulerInfoAggregatorViewModel aggregator, PresetsViewModel presets,
                                           Composer composer, int changed) {
            int defaults = (viewModel == null ? 2 : 0) | (aggregator == null ? 4 : 0) | (presets == null ? 8 : 0);
            app.care.cycle.SchedulerScreens.INSTANCE.SchedulerScreen(navController, viewModel, aggregator, presets,
                    composer, changed, defaults);
        }
    }

    /** app.ui10.FridgeUtils' FanSpeedScreen (its companion's, static for Java), for [RouteFridgeUtils]. */
    public static void fridgeFanSpeedScreen(int changed, NavController navController, String title, Composer composer) {
        app.ui10.FridgeUtils.FanSpeedScreen(navController, title, composer, changed);
    }

    /** app.navigation12's showLightScreen. */
    public static void showLightScreen(int changed, NavController navController, String hint, Composer composer) {
        AppScreensKt.showLightScreen(navController, hint, composer, changed);
    }
}
