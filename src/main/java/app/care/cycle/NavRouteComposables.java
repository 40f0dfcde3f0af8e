/*
 * Holds only static forwarders for the screens that NavRouteBuilder draws. Each one passes its
 * navigation controller or view model, its extra arguments, the Composer and the flags straight to
 * one composable in the screens packages, and returns nothing. No state is kept, so the calls have
 * no required order, and what a screen shows depends wholly on its target.
 */
package app.care.cycle;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.actions2.ActionViewModel;
import app.feed8.ItemLoader;
import app.feedback6.SurveyViewModel;
import app.screens2.AuthScreensKt;
import app.screens2.ComposeScreens;
import app.screens2.NavScreens;
import app.screens2.RemoteModeScreensKt;
import app.screens2.ScreenRouter;
import app.screens2.SettingsScreens;
import app.ui10.MapScreenHelpers;
import app.ui11.FeedHelpers;
import app.ui11.ScreenComposables2;
import app.ui11.SpeedTestScreens;
import kotlin.jvm.functions.Function0;
import status.AppStatus;

/**
 * The screens NavRouteBuilder draws, called in their compiled form (an explicit Composer and the
 * changed / default flags), which its Kotlin source cannot call directly: each hands on to the
 * project's composable unchanged.
 */
public final class NavRouteComposables {
    /**
     * The class has only static members, so the private constructor keeps it from being
     * instantiated.
     */
    private NavRouteComposables() {
    }

    public static void showLocalizedScreen(NavController navController, Composer composer, int changed) {
        SettingsScreens.showLocalizedScreen(navController, composer, changed);
    }

    public static void ScreenWithLayoutDirection(NavController navController, Composer composer, int changed) {
        AuthScreensKt.ScreenWithLayoutDirection(navController, composer, changed);
    }

    public static void NavHostWithLayoutDirection(NavHostController navController, Composer composer, int changed) {
        RemoteModeScreensKt.NavHostWithLayoutDirection(navController, composer, changed);
    }

    /**
     * ScreenRouter is reached through its INSTANCE field, the single instance of a Kotlin object,
     * not through a static method; MapScreenHelpers below is called the same way.
     */
    public static void ZoomLevelPicker(NavController navController, Composer composer, int changed) {
        ScreenRouter.INSTANCE.ZoomLevelPicker(navController, composer, changed);
    }

    public static void TopNavBar(NavController navController, String detail, ItemLoader itemLoader, Composer composer, int changed) {
        FeedHelpers.TopNavBar(navController, detail, itemLoader, composer, changed);
    }

    /**
     * Besides changed, this screen takes a defaults mask for the parameters left at their
     * defaults. It is handed on untouched, so callers must set it as the target expects.
     */
    public static void AppStatusContent(AppStatus appStatus, Function0 onBack, Composer composer, int changed, int defaults) {
        MapScreenHelpers.INSTANCE.AppStatusContent(appStatus, onBack, composer, changed, defaults);
    }

    /**
     * Unlike the other forwarders, changed comes first and the Composer last, which matches the
     * target's parameter order.
     */
    public static void FirmwareUpdatesScreen(int changed, ActionViewModel actionViewModel, NavController navController, Composer composer) {
        NavScreens.FirmwareUpdatesScreen(changed, actionViewModel, navController, composer);
    }

    public static void RtlNavHost(NavController navController, Composer composer, int changed) {
        ComposeScreens.RtlNavHost(navController, composer, changed);
    }

    public static void NavHostScreen(NavController navController, SurveyViewModel viewModel, Composer composer, int changed) {
        ScreenComposables2.NavHostScreen(navController, viewModel, composer, changed);
    }

    public static void navigationScreen(NavController navController, Composer composer, int changed) {
        SpeedTestScreens.navigationScreen(navController, composer, changed);
    }
}
