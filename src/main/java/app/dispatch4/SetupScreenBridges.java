package app.dispatch4;

import androidx.compose.runtime.Composer;
import app.actions2.ActionViewModel;
import app.navigation9.PlainDestinations;

/**
 * The appliance setup's screens in the form {@link ContentDispatcher} and {@link BoundArgAction}
 * call them in (state, view model, Composer, changed int), where the screens' holders keep them under
 * other names or shapes. Each nested class stands under the holder's name and hands the call on to
 * the screen's compiled form (the tree's way: app.appliance.nav2.RouteBridges). A step whose state
 * no file builds or draws (the app.setup types) shows its title key
 * (app.navigation9.PlainDestinations, no navigation of its own).
 */
public final class SetupScreenBridges {
    private SetupScreenBridges() {
    }

    /** Kind 2: the oven program step. */
    public static final class CheckoutUtils {
        public static void CheckoutScreen(app.setup.OvenProgram state, ActionViewModel viewModel, Composer composer, int changed) {
            PlainDestinations.showPlainDestination("CheckoutScreen", null, composer, changed);
        }
    }

    /** Kind 3: the appliance setup state step. */
    public static final class ApplianceSetupScreenKt {
        public static void ApplianceSetupContent(app.setup.ApplianceSetupState state, ActionViewModel viewModel,
                                                 Composer composer, int changed) {
            PlainDestinations.showPlainDestination("ApplianceSetupContent", null, composer, changed);
        }
    }

    /** Kind 4: a setup step with a screen state, drawn by app.ui11.ScreenComposables3's ShowScreenState. */
    public static final class ScreenContent {
        public static void SetupScreenContent(app.setup.ScreenState state, ActionViewModel viewModel, Composer composer, int changed) {
            app.ui11.ScreenComposables3.ShowScreenState(state, viewModel, composer, changed);
        }
    }

    /** Kind 5: the price step. */
    public static final class PriceScreenUtils {
        public static void PriceScreen(app.setup.PriceScreenState state, ActionViewModel viewModel, Composer composer, int changed) {
            PlainDestinations.showPlainDestination("PriceScreen", null, composer, changed);
        }
    }

    /**
     * Kind 6: a setup step of header, body and buttons (app.setup.ApplianceState: the errors, the
     * connection, the done step, the home Wi-Fi step), app.ui11's SetupStepScreen.
     */
    public static final class ApplianceScreenKt {
        public static void ApplianceScreen(app.setup.ApplianceState state, ActionViewModel viewModel, Composer composer, int changed) {
            app.ui11.SetupStepScreensKt.SetupStepScreen(state, viewModel, composer, changed & 0x7e);
        }
    }

    /** Kind 7: the same state's details, the same screen as kind 6. */
    public static final class ApplianceScreens3 {
        public static void ApplianceDetails(app.setup.ApplianceState state, ActionViewModel viewModel, Composer composer, int changed) {
            app.ui11.SetupStepScreensKt.SetupStepScreen(state, viewModel, composer, changed & 0x7e);
        }
    }

    /**
     * Kind 9 of ContentDispatcher (a recipe screen state) and kind 2 of BoundArgAction (a recipe UI
     * state); no file builds either state or gives a setup recipe screen.
     */
    public static final class RecipeScreenKt {
        public static void RecipeScreen(app.setup.RecipeScreenState state, ActionViewModel viewModel, Composer composer, int changed) {
            PlainDestinations.showPlainDestination("RecipeScreen", null, composer, changed);
        }

        public static void RecipeScreen(app.setup.RecipeUiState state, ActionViewModel viewModel, Composer composer, int changed) {
            PlainDestinations.showPlainDestination("RecipeScreen", null, composer, changed);
        }
    }

    /** Kind 10: the Musketeer flow settings step, app.screens2's FridgeScreenKt ScreenContent. */
    public static final class FridgeScreenKt {
        public static void MusketeerFlowScreen(app.setup.MusketeerFlowSetupState state, ActionViewModel viewModel,
                                               Composer composer, int changed) {
            app.screens2.FridgeScreenKt.ScreenContent(state, viewModel, composer, changed);
        }
    }

    /** Kind 14: the naming step of a connected appliance, app.ui11's NameApplianceScreen. */
    public static final class MapScreenKt {
        public static void ConnectedSourceScreen(app.setup.ConnectedSource state, ActionViewModel viewModel,
                                                 Composer composer, int changed) {
            app.ui11.SetupStepScreensKt.NameApplianceScreen(state, viewModel, composer, changed & 0x7e);
        }
    }

    /** Kind 16: the manual code input step, app.ui11.ApplianceScreens3's ScreenContent. */
    public static final class ManualInputScreenKt {
        public static void ManualInputScreen(app.setup.ManualInput state, ActionViewModel viewModel, Composer composer, int changed) {
            app.ui11.ApplianceScreens3.ScreenContent(state, viewModel, composer, changed);
        }
    }

    /** The category selector (the default kind); its screen metrics are the screen's default (mask bit 2). */
    public static final class CategorySelectorUi {
        public static void CategorySelectorScreen(app.setup.CategoryScreenState state, ActionViewModel viewModel, Object metrics,
                                                  Composer composer, int changed) {
            app.ui11.CategorySelectorUi.CategorySelectorScreen(state, viewModel, null, composer, changed, 4);
        }
    }

    /**
     * BoundArgAction kind 0: the network dropdown of a setup option (caldatia.OptionUtils holds no
     * such screen, and no file builds the option, app.setup.SetupOption).
     */
    public static final class OptionUtils {
        public static void showNetworkDropdown(app.setup.SetupOption option, ActionViewModel viewModel, Composer composer, int changed) {
            PlainDestinations.showPlainDestination("showNetworkDropdown", null, composer, changed);
        }
    }

    /**
     * BoundArgAction kind 22: a section header in a theme's style (app.ui10's SectionHeader takes its
     * text, which this call does not give).
     */
    public static final class SectionHeader {
        public static void showHeader(androidx.compose.ui.Modifier modifier, app.progress.MaterialTheme theme, Composer composer, int changed) {
            PlainDestinations.showPlainDestination("showHeader", null, composer, changed);
        }
    }

    /**
     * BoundArgAction kind 25: the care screen's content, passed as a compiled composable lambda;
     * handed on to app.ui11.CareNavigation's RenderContent (the tree's way:
     * app.navigation.NavDestinationBridge).
     */
    public static final class CareNavigation {
        public static void RenderContent(app.care.actions.CareViewModel viewModel, kotlin.jvm.functions.Function3 content, Composer composer, int changed) {
            app.ui11.CareNavigation.RenderContent(viewModel, content, composer, changed);
        }
    }
}
