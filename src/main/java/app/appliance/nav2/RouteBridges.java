package app.appliance.nav2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.navigation12.AppScreensKt;
import app.scheduler.info.CareSchedulerViewModel3;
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
        public static void SchedulerScreen(NavController navController, CareSchedulerViewModel3 viewModel,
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
    /** app.ui10.SoundsSettings (the sounds screen of route 3). */
    public static final class SoundsSettings {
        public static void showSoundsScreen(int changed, NavController navController, String applianceId, Composer composer) {
            app.ui10.SoundsSettings.showSoundsScreen(navController, applianceId, composer, changed);
        }
    }

    /** app.ui10.ProgramSettings (the program screen of route 4). */
    public static final class ProgramSettings {
        public static void showProgramScreen(int changed, NavController navController, String applianceId, Composer composer) {
            app.ui10.ProgramSettings.showProgramScreen(navController, applianceId, composer, changed);
        }
    }

    /** app.ui11.ApplianceScreens4 (the hood filter screen of route 13). */
    public static final class ApplianceScreens4 {
        public static void FilterScreen(NavController navController, String applianceId, boolean isResetSuccess,
                                        app.brightness.FilterKind filterType, Composer composer, int changed) {
            app.ui11.ApplianceScreens4.FilterScreen(navController, applianceId, isResetSuccess, filterType, composer, changed);
        }
    }

    /** app.screens2.SoundSettingsComposables (the appliance sounds route 18). */
    public static final class SoundSettingsComposables {
        public static void ApplianceSoundsRoute(int changed, NavController navController, String applianceId, Composer composer) {
            app.screens2.SoundSettingsComposables.ApplianceSoundsRoute(navController, applianceId, composer, changed);
        }
    }

    /** app.screens2.CalleTecScreens (the food sensor screen of route 21). */
    public static final class CalleTecScreens {
        public static void CalleTecScreen(NavController navController, Composer composer, int changed) {
            app.screens2.CalleTecScreens.CalleTecScreen(navController, composer, changed);
        }
    }

    /** app.screens2.CalleTecScreens2 (the food sensor temperature picker of route 20, its CalleTecScreen2). */
    public static final class CalleTecScreens2 {
        public static void CalleTecScreen(NavController navController, Composer composer, int changed) {
            app.screens2.CalleTecScreens2.CalleTecScreen2(navController, composer, changed);
        }
    }

    /** app.actions6.OvenProgramsUi's Screen (route 6), for [RouteScreens]. */
    public static void ovenProgramsScreen(NavController navController, Composer composer, int changed) {
        app.actions6.OvenProgramsUi.Screen(navController, composer, changed);
    }

    /** app.ui11's showChangeToDuctDialog (route 15), for [RouteScreens]. */
    public static void showChangeToDuctDialog(NavController navController, String applianceId, boolean isEvsaTecInitialSetup,
                                              boolean isFromEvsaTecFeed, Composer composer, int changed) {
        app.ui11.ScreenHelpersKt.showChangeToDuctDialog(navController, applianceId, isEvsaTecInitialSetup, isFromEvsaTecFeed,
                composer, changed);
    }

    /** app.ui11.ApplianceScreens3's ShowMenuScreen (route 16), for [RouteScreens]. */
    public static void showMenuScreen(NavController navController, String applianceId, boolean isEvsaTecInitialSetup,
                                      boolean isFromEvsaTecFeed, Composer composer, int changed) {
        app.ui11.ApplianceScreens3.ShowMenuScreen(navController, applianceId, isEvsaTecInitialSetup, isFromEvsaTecFeed,
                composer, changed);
    }

    /** app.ui10's TimerHeaderScreen (route 22), for [RouteScreens]. */
    public static void timerHeaderScreen(NavController navController, Composer composer, int changed) {
        app.ui10.TimerScreensKt.TimerHeaderScreen(navController, composer, changed);
    }

    /** app.ui11.HowItWorksScreens' ShowHowItWorksScreen (route 24; its list view model from Koin), for [RouteScreens]. */
    public static void showHowItWorksScreen(NavController navController, app.navigation13.SchedulerAction from,
                                            Composer composer, int changed) {
        app.ui11.HowItWorksScreens.ShowHowItWorksScreen(navController, null, from, composer, changed, 2);
    }

    /** app.ui11.ScreenComposables3's ShowApplianceScreen (the fallback route; its view model from Koin), for [RouteScreens]. */
    public static void showApplianceScreen(NavController navController, Composer composer, int changed) {
        app.ui11.ScreenComposables3.ShowApplianceScreen(navController, null, composer, changed, 2);
    }

    /** app.ui11's schedulerAction(entry): the scheduler action a route's "from" argument names (routes 24, 27, 28). */
    public static app.navigation13.SchedulerAction resolveSchedulerView(androidx.navigation.NavBackStackEntry entry,
                                                                        Composer composer) {
        return app.ui11.ApplianceScreenKt.schedulerAction(entry, composer, 0);
    }
    /** app.screens2.ScreenRouter (the hob filter result of route 1). */
    public static final class ScreenRouter {
        public static void showHobFilterResult(NavController navController, String applianceId, filter.AppConfig filterType,
                                               boolean isResetSuccess, Composer composer, int changed) {
            app.screens2.ScreenRouter.showHobFilterResult(navController, applianceId, filterType, isResetSuccess, composer, changed);
        }
    }

    /** app.screens2.RemoteModeCard (the hob filter of route 2). */
    public static final class RemoteModeCard {
        public static void showHobFilter(NavController navController, String applianceId, filter.AppConfig filterType,
                                         Composer composer, int changed) {
            app.screens2.RemoteModeCard.showHobFilter(navController, applianceId, filterType, composer, changed);
        }
    }

    /** app.ui11.LandingScreens' LandingNavHost (route 28, opened with the route's scheduler action); null view models are the screen's defaults. */
    public static final class LandingScreens {
        public static void LandingNavHost(NavController navController, app.navigation13.SchedulerAction from, Object landingViewModel,
                                          Object activityViewModel, Composer composer, int changed) {
            app.ui11.LandingScreens.LandingNavHost(navController, from, null, null, composer, changed, 12);
        }
    }

    /** caldatia.SchedulerEditorScreens (route 27); a null view model is the screen's default. */
    public static final class SchedulerEditorScreens {
        public static void SchedulerEditor(NavController navController, app.navigation13.SchedulerAction action, Object viewModel,
                                           Composer composer, int changed) {
            caldatia.SchedulerEditorScreens.INSTANCE.SchedulerEditor(navController, action, viewModel, composer, changed,
                    viewModel == null ? 4 : 0);
        }
    }

    /** caldatia.SchedulerViewScreens' SchedulerView (routes 25, 26), for [RouteScreens]; a null view model is the screen's default. */
    public static void schedulerView(NavController navController, String schedulerSlotId, Object viewModel,
                                     app.navigation13.SchedulerAction schedulerAction, Composer composer, int changed) {
        caldatia.SchedulerViewScreens.INSTANCE.SchedulerView(navController, schedulerSlotId, viewModel, schedulerAction, composer,
                changed, viewModel == null ? 4 : 0);
    }
    /** app.ui10.ScreenComposables' WattsScreen (route 19, the oven's power level picker), for [RouteScreens]. */
    public static void powerLevelScreen(NavController navController, app.connectivity2.LabelResolver labelResolver,
                                        Composer composer, int changed) {
        app.ui10.ScreenComposables.WattsScreen(navController, labelResolver, composer, changed);
    }
}
