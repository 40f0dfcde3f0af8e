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

    /**
     * The holder that routes 23 to 25 name for the dehumidifier's drain screen: the drain
     * instructions screen that app.ui10's HistoryScreens holds (DrainTypeScreen, the same shape).
     */
    public static final class DrainScreensKt {
        public static void DisplayDrainScreen(app.actions2.ActionViewModel actionViewModel,
                                              androidx.navigation.NavController navController, String applianceId,
                                              wellbeing.DrainMode target, Composer composer, int changed) {
            app.ui10.HistoryScreensKt.DrainTypeScreen(actionViewModel, navController, applianceId, target, composer, changed);
        }
    }

    /**
     * app.ui11.RoomTypeScreen under the name route 10 calls: the room type selection of the room
     * being edited (its RoomTypeSelectionScreen), [onNext] going on from it.
     */
    public static final class RoomTypeScreen {
        public static void RoomTypeContent(app.actions2.ActionViewModel viewModel, androidx.navigation.NavController navController,
                                           kotlin.jvm.functions.Function0 onNext, Composer composer, int changed) {
            app.ui11.RoomTypeScreen.RoomTypeSelectionScreen(viewModel, navController, onNext, composer, changed);
        }
    }

    /** app.screens2's ApplianceScreens4 in the order route 9 calls it (the changed int first). */
    public static final class ApplianceScreens4 {
        public static void MapScreen(int changed, app.actions2.ActionViewModel viewModel,
                                     androidx.navigation.NavController navController, String uid, Composer composer) {
            app.screens2.ApplianceScreens4.MapScreen(viewModel, navController, uid, composer, changed);
        }
    }

    /** app.ui11's TankScreens in the order route 12 calls it (the changed int and the callback first). */
    public static final class TankScreens {
        public static void ModeSelectionScreen(int changed, kotlin.jvm.functions.Function2 onDone,
                                               app.actions2.ActionViewModel actionViewModel,
                                               androidx.navigation.NavController navController, Composer composer) {
            app.ui11.TankScreens.ModeSelectionScreen(actionViewModel, navController, onDone, composer, changed);
        }
    }

    /** app.ui10.NavScreens' top bar (a member of that object), static for the drain route's call. */
    public static final class NavScreens {
        public static void showTopBar(androidx.navigation.NavController navController, app.product.ProductLine productLine,
                                      String title, Composer composer, int changed) {
            app.ui10.NavScreens.INSTANCE.showTopBar(navController, productLine, title, composer, changed);
        }
    }
}
