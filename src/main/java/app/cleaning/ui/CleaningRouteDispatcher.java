/*
 * Turns a stored view model, navigation controller and appliance id into one composable screen
 * call, picked by variant, when Compose invokes it with a Composer and an Integer. invoke casts
 * the first argument to Composer, unboxes and discards the Integer, and hands the stored
 * changedFlags with bit 0 set through RecomposeScopeImplKt.updateChangedFlags to the chosen
 * screen. Most screens are reached from two adjacent variants, such as 0 and 1 or 12 and 13, that
 * make the identical call. All fields are final and set only by the constructors.
 */
package app.cleaning.ui;

import app.actions2.ActionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.screens2.AppNavigation;
import app.coroutine.timed.TimedScreenBridges.ApplianceScreens4;
import app.screens2.DeviceSetupScreens;
import app.screens2.LocationScreens;
import app.screens2.ReminderScreensKt;
import app.screens2.RoutineDialogs;
import app.screens2.RoutineScreensKt2;
import app.screens2.ScheduleScreens;
import app.coroutine.timed.DestinationBridges.ScreenHelpers;
import app.screens2.ScreenStates;
import app.screens2.TimerScreens2;
import app.coroutine.timed.DestinationBridges.ExpandedViewUtils;
import app.coroutine.timed.DestinationBridges.CaldaTiaScreensKt;
import app.coroutine.timed.DestinationBridges.MenuItemBuilder;
import app.cleaning.ui.CleaningRouteBridges.RoutineScreenComposables;
import app.ui10.ScreenComposables;
import app.ui10.ScreensKt;

/**
 * Implements the raw Function2, so arguments arrive as Object and are cast inside invoke. A first
 * argument that is not a Composer, or a second that is not an Integer, throws ClassCastException,
 * and a null second argument throws NullPointerException when it is unboxed.
 */
public final class CleaningRouteDispatcher implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * Forwarded unchanged as the view model argument of whichever screen the variant selects.
     */
    public final ActionViewModel viewModel;
    public final NavController navController;
    /**
     * Changed flags of the calling composable. Every case ORs in 1 before calling
     * updateChangedFlags, so a stored 6 reaches it as 7 and a stored 7 stays 7.
     */
    public final int changedFlags;
    /**
     * Appliance whose screen is shown. It is passed on as is, null included, because no case
     * checks it.
     */
    public final String applianceId;

    /**
     * General constructor: i2 picks the variant and i becomes changedFlags.
     */
    public CleaningRouteDispatcher(ActionViewModel actionViewModel, NavController navController, String str, int i, int i2) {
        this.variant = i2;
        this.viewModel = actionViewModel;
        this.navController = navController;
        this.applianceId = str;
        this.changedFlags = i;
    }

    /**
     * Always builds variant 25, so invoking this instance renders AddLocationScreen. No variant
     * parameter is taken, unlike the other two constructors.
     */
    public CleaningRouteDispatcher(NavController navController, String str, ActionViewModel actionViewModel, int i) {
        this.variant = 25;
        this.navController = navController;
        this.applianceId = str;
        this.viewModel = actionViewModel;
        this.changedFlags = i;
    }

    /**
     * Sets the same fields as the first constructor from a different parameter order; i2 again
     * picks the variant and i the flags.
     */
    public CleaningRouteDispatcher(String str, ActionViewModel actionViewModel, NavController navController, int i, int i2) {
        this.variant = i2;
        this.applianceId = str;
        this.viewModel = actionViewModel;
        this.navController = navController;
        this.changedFlags = i;
    }

    /**
     * Returns Unit.INSTANCE from every branch, which is what a Unit-returning Kotlin lambda must
     * give back. The Integer argument is only unboxed, never used.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 to 27 have explicit cases. Any other value, 28 or a negative number alike,
        // falls to the default and shows MapLimitDialog.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Argument order is flags, view model, controller, appliance id, then composer.
                // Every screen here uses it except CleaningHistoryList in cases 21 and 22.
                ScreenHelpers.showMapsMenuItem(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenHelpers.showMapsMenuItem(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer2);
                return Unit.INSTANCE;
            // Variants 2 and 3 both render showCarpetScreen with identical arguments.
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                LocationScreens.showCarpetScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                LocationScreens.showCarpetScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer4);
                return Unit.INSTANCE;
            // Variants 4 and 5 both render SelfCleanSettingsScreen.
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                RoutineScreensKt2.SelfCleanSettingsScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                RoutineScreensKt2.SelfCleanSettingsScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer6);
                return Unit.INSTANCE;
            // Variants 6 and 7 both render ReminderScreensKt.showMapScreen, a different call from
            // ApplianceScreens4.MapScreen in cases 12 and 13.
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                ReminderScreensKt.showMapScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                ReminderScreensKt.showMapScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer8);
                return Unit.INSTANCE;
            // Variants 8 and 9 both render DryMopScreen.
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                DeviceSetupScreens.DryMopScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer9);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                DeviceSetupScreens.DryMopScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer10);
                return Unit.INSTANCE;
            // Variants 10 and 11 both render showEmptyDustbinScreen.
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                RoutineDialogs.showEmptyDustbinScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer11);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                RoutineDialogs.showEmptyDustbinScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer12);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                ApplianceScreens4.MapScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer13);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                ApplianceScreens4.MapScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer14);
                return Unit.INSTANCE;
            // Variants 14 and 15 render MopEdgesScreen, and variants 16 and 17 render
            // WashMopScreen.
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenStates.MopEdgesScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer15);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenStates.MopEdgesScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer16);
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScheduleScreens.WashMopScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer17);
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScheduleScreens.WashMopScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer18);
                return Unit.INSTANCE;
            // Variant 18 is the only way to reach RecalibrateScreen; it has no twin.
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                TimerScreens2.RecalibrateScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer19);
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppNavigation.RouteScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer20);
                return Unit.INSTANCE;
            // Variants 19 and 20 both render AppNavigation.RouteScreen.
            case 20:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppNavigation.RouteScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer21);
                return Unit.INSTANCE;
            // CleaningHistoryList takes view model, controller and appliance id first, then the
            // composer, with the updated flags last. Keep that order if the call is edited, since
            // it differs from every other case.
            case 21:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreensKt.CleaningHistoryList(this.viewModel, this.navController, this.applianceId, composer22, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreensKt.CleaningHistoryList(this.viewModel, this.navController, this.applianceId, composer23, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Variants 23 and 24 render HistoryScreen, a different screen from CleaningHistoryList
            // in cases 21 and 22.
            case 23:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenComposables.HistoryScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer24);
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenComposables.HistoryScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer25);
                return Unit.INSTANCE;
            // This is the variant the second constructor always fixes.
            case 25:
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).intValue();
                RoutineScreenComposables.AddLocationScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer26);
                return Unit.INSTANCE;
            // Variants 26 and 27 each reach one screen with no twin.
            case 26:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                ExpandedViewUtils.MapAvoidScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer27);
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                CaldaTiaScreensKt.MapEditorRoute(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer28);
                return Unit.INSTANCE;
            // Reached by variant 28 and by any value outside 0 to 27.
            default:
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).intValue();
                MenuItemBuilder.MapLimitDialog(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.viewModel, this.navController, this.applianceId, composer29);
                return Unit.INSTANCE;
        }
    }
}
