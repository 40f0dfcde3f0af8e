package app.account;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import kotlin.jvm.functions.Function2;

/**
 * Screens that this package's compiled lambdas call in another argument order or under another name than the
 * tree's screens take (the tree's way: app.coroutine.timed.TimedScreenBridges). Each nested class stands
 * under the holder's name and hands the call on to the screen's compiled form.
 */
public final class AccountScreenBridges {
    private AccountScreenBridges() {
    }

    /** app.screens2's RoutineScreens top bar in the order {@link ServiceLambda} kind 0 calls it (the changed int first). */
    public static final class RoutineScreensKt {
        public static void TopNavBar(int changed, Function2 showSnackbar, ActionViewModel viewModel,
                                     NavController navController, Composer composer) {
            app.screens2.RoutineScreensKt.TopNavBar(navController, showSnackbar, viewModel, composer, changed, 0);
        }
    }

    /** app.screens2's saved network screen (DeviceSetupScreens), as {@link ActionLambda} kind 0 calls it. */
    public static final class SavedNetworkScreenKt {
        public static void SavedNetworkScreen(ActionViewModel viewModel, String savedNetworkName, Composer composer, int changed) {
            app.screens2.DeviceSetupScreens.SavedNetworkScreen(viewModel, savedNetworkName, composer, changed);
        }
    }

    /** app.screens2's robot general screen (ApplianceStateUpdates.kt), as {@link ActionLambda} kind 1 calls it. */
    public static final class RvcScreensKt {
        public static void RvcGeneralScreen(ActionViewModel viewModel, String applianceId, Composer composer, int changed) {
            app.screens2.ApplianceStateUpdatesKt.RvcGeneralScreen(viewModel, applianceId, composer, changed);
        }
    }

    /** The appliance data card of app.navigation8's destinations, as {@link ScreenContentLambda} kind 0 calls it. */
    public static final class CardRouter {
        public static void ApplianceDataSection(ApplianceDataViewModel viewModel, boolean advanced, Composer composer, int changed) {
            app.navigation8.DestinationScreens.ApplianceCard(viewModel, advanced, composer, changed);
        }
    }

    /** app.screens2's profile screen in the order {@link ScreenContentLambda} kind 3 calls it (the changed int first, the flag last). */
    public static final class FanZoneScreenKt {
        public static void ProfileScreen(int changed, NavController navController, Composer composer, boolean isLoggedIn) {
            app.screens2.FanZoneScreenKt.ProfileScreen(navController, isLoggedIn, composer, changed);
        }
    }

    /** A button's loading indicator ({@link AccountScreenPartsKt#ButtonLoading}), as {@link ScreenContentLambda}'s last kind calls it. */
    public static final class EmptyCardComposables {
        public static void Loading(app.button.ButtonStyle style, boolean isLoading, Composer composer, int changed) {
            AccountScreenPartsKt.ButtonLoading(style, isLoading, composer, changed);
        }
    }
}
