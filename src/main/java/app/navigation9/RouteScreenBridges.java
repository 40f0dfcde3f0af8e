package app.navigation9;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.care.acsnooze.AcSnoozeViewModel;
import app.care.actions.CareViewModel;
import app.connectivity2.LabelResolver;
import app.galrora.TankSide;
import app.pelrovo.ui2.NameChangeKind;
import app.pelrovo.ui2.PelrovoViewModel;
import app.snackbar.SnackbarController;
import contact.ContactInformationViewModel;
import kotlin.jvm.functions.Function2;

/**
 * The screens of [RouteContent] in the compiled form it calls them (explicit composer and changed
 * flags), handed on to the composables that show them. Kotlin compiled with the Compose plugin
 * cannot call a composable in that form; Java can. A null for a parameter with a default value
 * sets its bit in the defaults mask, as the compiled call does.
 */
public final class RouteScreenBridges {

    private RouteScreenBridges() {
    }

    /** The contact information screen; a null [viewModel] takes its default (the Koin view model). */
    public static void EditContactInformationScreen(ContactInformationViewModel viewModel, NavController navController,
                                                    Function2 showSnackbar, Function2 showSnackbarError,
                                                    Composer composer, int changed) {
        app.screens2.SettingsScreensKt.EditContactInformationScreen(viewModel, navController, showSnackbar,
                showSnackbarError, composer, changed, viewModel == null ? 1 : 0);
    }

    /** The air conditioner snooze menu screen. */
    public static void showMenuScreen(NavController navController, AcSnoozeViewModel viewModel,
                                      SnackbarController snackbarController, Composer composer, int changed) {
        app.screens2.ProductSetupScreensKt.showMenuScreen(navController, viewModel, snackbarController, composer, changed);
    }

    /**
     * The dishwasher's rinse-aid settings screen; a null [labelResolver] is its default (the screen
     * injects its resolver itself).
     */
    public static void showDishwasherSettings(LabelResolver labelResolver, NavController navController,
                                              CareViewModel viewModel, SnackbarController snackbarController,
                                              Composer composer, int changed) {
        app.ui10.HttpLogging.showDishwasherSettings(labelResolver != null ? labelResolver : new LabelResolver(),
                navController, viewModel, snackbarController, composer, changed);
    }

    /** The tank label screen; a null [labelResolver] takes its default (injected). */
    public static void EditTankLabelScreen(LabelResolver labelResolver, NameChangeKind editLabelCase, TankSide tankType,
                                           NavController navController,
                                           PelrovoViewModel viewModel, SnackbarController snackbarController,
                                           Composer composer, int changed) {
        app.ui10.TankLabelScreens.INSTANCE.EditTankLabelScreen(labelResolver, editLabelCase, tankType, navController,
                viewModel, snackbarController, composer, changed, labelResolver == null ? 1 : 0);
    }

    /**
     * The appliance sounds screen: the care view model's appliance with its sounds setting, as the
     * appliance settings route shows it ([app.appliance.ui4.ApplianceSettingsContent] mode 0). The
     * resolver slot (null from the route) is not used: the content looks its texts up itself.
     */
    public static void ApplianceSoundsScreen(LabelResolver labelResolver, NavController navController, CareViewModel viewModel,
                                             SnackbarController snackbarController, Composer composer, int changed) {
        app.navigation.NavDestinationBridge.RenderContent(viewModel,
                new app.appliance.ui4.ApplianceSettingsRouteContent((androidx.navigation.NavHostController) navController,
                        viewModel, snackbarController, 0),
                composer, changed);
    }

    /**
     * The shortcut screen of [component] and [shortcutId] (app/screens2/ShoppingScreens.kt);
     * [showSnackbar] is its `suspend (String) -> Unit` message callback.
     */
    public static void NavigationScaffold(shortcut2.SetShortcutViewModel viewModel, String component, int shortcutId,
                                          NavController navController, Function2 showSnackbar,
                                          boolean isApplianceSetting, Composer composer, int changed) {
        app.screens2.ShoppingScreensKt.NavigationScaffold(viewModel, component, shortcutId, navController, showSnackbar,
                isApplianceSetting, composer, changed);
    }

    /**
     * The drying time screen opened from [source] (app.screens2's FendeTorSection); a null
     * [labelResolver] takes its default (injected).
     */
    public static void showDryingTimeScreen(LabelResolver labelResolver, app.settings.pelrovo.DryingTimeView source,
                                            app.dish.state.FendeTorViewModel viewModel, NavController navController,
                                            SnackbarController snackbarController, Composer composer, int changed) {
        app.screens2.TabletScreensKt.FendeTorSection(labelResolver, source, viewModel, navController,
                snackbarController, composer, changed, labelResolver == null ? 1 : 0);
    }

    /**
     * The dispenser (Pelrovo) settings screen opened as a route, with its back entry
     * (app/ui11/PelroVoScreens.kt); a null [labelResolver] takes its default (injected). The
     * screen shows its own messages, so [snackbarController] is not used.
     */
    public static void ShowPelrovoScreen(LabelResolver labelResolver, NavController navController,
                                         PelrovoViewModel viewModel, SnackbarController snackbarController,
                                         Composer composer, int changed) {
        app.ui11.PelroVoScreens.PelroVoSettingsScreen(labelResolver, navController, viewModel, true, composer, changed,
                labelResolver == null ? 1 : 0);
    }

    /**
     * The sync-dry (DorreVo) screen (app/filter2/FilterScreens.kt); a null [labelResolver] takes its
     * default (injected). The screen reads its appliance and messages from [dorreVoViewModel], so
     * [extra], [careViewModel] and [snackbarController] are not used.
     */
    public static void DorreVoRunContent(LabelResolver labelResolver, Object extra, NavController navController,
                                         app.drying.sync.DorreVoViewModel dorreVoViewModel, CareViewModel careViewModel,
                                         SnackbarController snackbarController, Composer composer, int changed) {
        app.filter2.FilterScreens.showDorreVoScreen(labelResolver, navController, dorreVoViewModel, composer, changed,
                labelResolver == null ? 1 : 0);
    }

    /**
     * The linked Google account screen (app/screens2/RoutineScreens.kt's TopNavBar);
     * [showSnackbar] is its `suspend (String) -> Unit` message callback and a null [viewModel]
     * takes its default (the Koin view model).
     */
    public static void TopNavBar(int changed, Function2 showSnackbar, app.actions2.ActionViewModel viewModel,
                                 NavController navController, Composer composer) {
        app.screens2.RoutineScreensKt.TopNavBar(navController, showSnackbar, viewModel, composer, changed,
                viewModel == null ? 4 : 0);
    }

    /**
     * The air purifier screen of the care view model's appliance (app.ui10.TaskComposables, the
     * CareViewModel form that app/actions7/ComposableDispatcher.java calls as well).
     */
    public static void AirPurifierScreen(NavController navController, CareViewModel viewModel,
                                         SnackbarController snackbarController, Composer composer, int changed) {
        app.ui10.TaskComposables.AirPurifierScreen(navController, viewModel, snackbarController, composer, changed);
    }
}
