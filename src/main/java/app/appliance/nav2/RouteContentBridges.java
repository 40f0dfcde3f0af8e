package app.appliance.nav2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import app.connectivity2.LabelResolver;
import app.screens2.FanZoneScreenKt;
import app.screens2.IceMakerScreenKt;
import app.screens2.WellbeingScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.sync.ui.DorreVoRunScreenKt;

/**
 * The screens RouteContent shows, in the compiled form it calls them in (the changed int first, then
 * the store view model and the nav controller, then the Composer). Kotlin compiled with the Compose
 * plugin cannot make such calls; Java hands each on to the screen's compiled form.
 */
public final class RouteContentBridges {
    private RouteContentBridges() {
    }

    /** app.screens2's SoundsScreen(action, navController). */
    public static void SoundsScreen(int changed, ActionViewModel action, NavController navController, Composer composer) {
        WellbeingScreenKt.SoundsScreen(action, navController, composer, changed);
    }

    /** app.screens2's IceMakerScreen(actionViewModel, navController): the fridge filter's how-to-change route (3). */
    public static void IceMakerScreen(int changed, ActionViewModel actionViewModel, NavController navController,
                                      Composer composer) {
        IceMakerScreenKt.IceMakerScreen(changed, actionViewModel, navController, composer);
    }

    /** app.screens2's SettingsScreen(viewModel, navController, onOpenSourceLicensesApp). */
    public static void SettingsScreen(ActionViewModel viewModel, NavController navController,
                                      Function0<Unit> onOpenSourceLicensesApp, Composer composer, int changed) {
        FanZoneScreenKt.SettingsScreen(viewModel, navController, onOpenSourceLicensesApp, composer, changed);
    }

    /** app.sync.ui's DorreVoRunScreen(navController, actionViewModel). */
    public static void DorreVoRunScreen(int changed, ActionViewModel actionViewModel, NavController navController,
                                        Composer composer) {
        DorreVoRunScreenKt.DorreVoRunScreen(navController, actionViewModel, composer, changed);
    }

    /** app.faq's FaqScreen(viewModel, navController): the app's FAQ (route 14, faqViewRoute). */
    public static void FaqScreen(int changed, ActionViewModel actionViewModel, NavController navController, Composer composer) {
        app.faq.FaqScreenKt.FaqScreen(actionViewModel, navController, composer, changed);
    }

    /** app.screens2.NavFocusUtils; a null label resolver is taken from Koin (the screen's default). */
    public static final class NavFocusUtils {
        public static void showTopNavBar(ActionViewModel actionViewModel, NavController navController, String label,
                                         LabelResolver labelResolver, Composer composer, int changed) {
            app.screens2.NavFocusUtils.INSTANCE.showTopNavBar(actionViewModel, navController, label, labelResolver,
                    composer, changed, labelResolver == null ? 8 : 0);
        }
    }
    /** app.screens2's ColdStorageBoostScreen (the fridge's boost mode screens, routes 1 and 2). */
    public static final class CheckoutScreens {
        public static void ColdStorageBoostScreen(ActionViewModel actionViewModel, NavController navController,
                                                  app.coldstorage.BoostMode selectedBoostMode, Composer composer, int changed) {
            app.screens2.CheckoutScreens.ColdStorageBoostScreen(actionViewModel, navController, selectedBoostMode, composer,
                    changed);
        }
    }

    /** app.filter2's showFilterNavHost (the fridge's filter screens, route 4); the changed flags come first, as the caller passes them. */
    public static final class FilterScreens {
        public static void showFilterNavHost(int changed, ActionViewModel actionViewModel, NavController navController,
                                             Composer composer, boolean reloaded) {
            app.filter2.FilterScreens.showFilterNavHost(navController, actionViewModel, reloaded, composer, 0);
        }
    }

    /** app.ui10's ColdStorageScreen (the fridge's expanded view, route 10); the changed flags come first, as the caller passes them. */
    public static final class ColdStorageComposables {
        public static void ColdStorageScreen(int changed, ActionViewModel actionViewModel, NavController navController,
                                             Composer composer) {
            app.ui10.ColdStorageComposables.ColdStorageScreen(actionViewModel, navController, composer, 0);
        }
    }
    /** app.screens2's ConsentNavigation (the consent screens, route 11); the changed flags come first, as the caller passes them. */
    public static final class ConsentScreens {
        public static void ConsentNavigation(int changed, ActionViewModel actionViewModel, NavController navController,
                                             Composer composer) {
            app.screens2.ConsentScreens.ConsentNavigation(actionViewModel, navController, composer, changed);
        }
    }

    /** app.screens2's ConsentsScreen (the legal and marketing consents, route 17); the changed flags come first, as the caller passes them. */
    public static final class ConsentsUi {
        public static void ConsentsScreen(int changed, ActionViewModel actionViewModel, NavController navController,
                                          Composer composer) {
            app.screens2.ConsentsUi.ConsentsScreen(actionViewModel, navController, composer, changed);
        }
    }

    /**
     * app.screens2's LightsAndControlsMenu (route 8) and AppLicencesMenu (route 15), with the fridge
     * settings view model they take (RouteContentScreens); the changed flags come first, as the caller
     * passes them.
     */
    public static final class SettingsScreens2 {
        public static void LightsAndControlsMenu(int changed, ActionViewModel actionViewModel, NavController navController,
                                                 Composer composer) {
            RouteContentScreensKt.LightsAndControlsRoute(actionViewModel, navController, composer, changed);
        }

        public static void AppLicencesMenu(int changed, ActionViewModel actionViewModel, NavController navController,
                                           Composer composer) {
            RouteContentScreensKt.AppLicencesRoute(actionViewModel, navController, composer, changed);
        }
    }
}
