/*
 * Packs up to four captured objects and one int into a single Function2, with kind choosing which
 * composable function invoke calls. Each constructor stores its arguments into firstArg,
 * secondArg, thirdArgObject and lastArg in its own order. invoke casts each slot back to the type
 * the chosen target expects, so a constructor and a kind must agree on that layout or the call
 * fails with ClassCastException. The int is kept in thirdArg as changed flags and passed on with
 * its lowest bit set. The composer arriving as invoke's first argument goes straight to the
 * target.
 */
package app.callbacks;

import app.ui.ac.AcScreens;

import app.actions2.ActionViewModel;

import app.appliance.model.Appliance;

import app.callback.AssistedFoodProbeViewState;

import kotlin.Unit;

import wellbeing.AirMode;
import remote.FanSpeed;

import app.ui10.ComposeScreens2;
import app.ui10.ContentRendererKt;
import components.FeedbackComponents;
import app.ui10.NavigationUtils;

import app.ui11.AirQualityComposables2;
import app.ui11.ApplianceSheetsKt;
import app.ui11.FirmwareVersionKt;
import app.ui11.FoodStorageScreenKt;
import app.ui11.LandingScreens;
import app.ui11.PizzaScreenKt;
import composables.PresetScreens;
import app.ui11.RobotScreenComposables;
import app.ui11.WeightScreenUtils;

import app.assist.ContentController;

import app.uievent.CookingStateHolder;

import details.ApplianceDetails;

import app.care.ecodishwasher.EcoDishwasherExperimentViewModel;

import app.feedback6.UserFeedbackThumbCardData;

import app.filter.FilterType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Color;

import kotlinx.coroutines.CoroutineScope;

import app.dispatch.HoodViewState;
import app.dispatch.HoodViewModel;

import app.brightness.HoodModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.connectivity2.LabelResolver;
import app.connectivity2.TrackingDispatcher;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.foundation.layout.PaddingValues;

import app.care.lowertemperature.LowerTemperatureViewModel;

import androidx.compose.material3.SnackbarHostState;

import app.snackbar.SnackbarController;

import androidx.compose.ui.Modifier;

import androidx.navigation.NavController;

import androidx.compose.animation.core.Transition;

import outdoor.OutdoorAirViewModel;
import app.consent.onboarding.PollenViewModel;

import androidx.compose.foundation.layout.Arrangement;

import app.presets.PresetItem;

import care.scheduler.preset.CareSchedulerPresetDetailViewModel;
import care.scheduler.preset.MessageViewModel;
import care.scheduler.preset.PresetsViewModel;
import care.scheduler.preset.ScheduleViewModel;

import reflect.TypeResolver;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.scheduler.info.CareSchedulerViewModel3;
import app.scheduler.info.CycleState3;
import app.scheduler.info.SchedulerInfo;
import app.scheduler.info.SchedulerInfoAggregatorViewModel;

import app.care.cycle.SchedulerScreens;

import app.navigation13.SchedulerAction;

import app.screens2.AirQualityComponents;
import app.screens2.CheckoutScreens2;
import screens.EcoDishwasherScreens;
import app.screens2.CalleTecScreens;
import app.screens2.LazyFactory2;
import screens.NavStateFactory;
import app.screens2.ScreenLayout;
import app.screens2.SearchComposablesKt;
import app.screens2.SettingsScreensKt;

import app.welvevia.search.ViewStateCallbacks;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.editor.ShortcutUiModel;

import shortcut2.ApplianceShortcutViewState;
import shortcut2.ShortcutEditViewModel;

import selfclean.SelfCleanState;

import androidx.compose.ui.text.TextStyle;

import app.capabilities2.WellbeingAc;

import weight.WeightInputState;

// Composable lambda that forwards its captured arguments to the screen selected by kind.
public final class DispatchLambda implements Function2 {
    /**
     * Slot for the argument most targets take first; for many kinds it holds the NavController.
     */
    public final Object firstArg;
    /**
     * Selects the branch in invoke: 0 to 28 each name one target, and any other value falls to
     * default, including the 29 set by the ApplianceDetails constructor.
     */
    public final int kind;
    /**
     * Slot read as the last object argument of the target; in many kinds it holds a callback or
     * action.
     */
    public final Object lastArg;
    /**
     * Slot for a second object argument; for many kinds it holds the LabelResolver.
     */
    public final Object secondArg;
    /**
     * Despite its name this is the int changed bitmask, not an argument slot; every branch of
     * invoke passes thirdArg | 1 to updateChangedFlags.
     */
    public final int thirdArg;
    /**
     * Slot for the third object argument of the target.
     */
    public final Object thirdArgObject;

    /**
     * Takes the flags first and kind second, then puts the NavController in firstArg. Its layout
     * fits kinds whose target reads the NavController from firstArg, such as 0, 2, 18 or 22.
     */
    public DispatchLambda(int changed, int kind, NavController navController, Object second, Object third, Object last) {
        this.kind = kind;
        this.firstArg = navController;
        this.secondArg = second;
        this.thirdArgObject = third;
        this.lastArg = last;
        this.thirdArg = changed;
    }

    /**
     * Sets kind 29, which has no case of its own, so invoke renders ApplianceDetailsContent
     * through the default branch. The two Function1 values go to lastArg and firstArg, so the
     * target receives them in the order given here.
     */
    public DispatchLambda(ApplianceDetails applianceDetails, Function1 callback, Function1 otherCallback, Function0 clickAction, int changed) {
        this.kind = 29;
        this.secondArg = applianceDetails;
        this.lastArg = callback;
        this.firstArg = otherCallback;
        this.thirdArgObject = clickAction;
        this.thirdArg = changed;
    }

    /**
     * Fixed to kind 21; the slots are laid out so handleSaveResult receives pollenViewModel,
     * callback, otherCallback and labelResolver in this same order.
     */
    public DispatchLambda(PollenViewModel pollenViewModel, Function1 callback, Function1 otherCallback, LabelResolver labelResolver, int changed) {
        this.kind = 21;
        this.firstArg = pollenViewModel;
        this.lastArg = callback;
        this.thirdArgObject = otherCallback;
        this.secondArg = labelResolver;
        this.thirdArg = changed;
    }

    /**
     * Fixed to kind 20, whose showContent takes these four values in constructor order; the
     * CoroutineScope ends up in lastArg.
     */
    public DispatchLambda(CookingStateHolder cookingStateHolder, NavController navController, SnackbarHostState snackbarHostState, CoroutineScope actionHandler, int changed) {
        this.kind = 20;
        this.secondArg = cookingStateHolder;
        this.firstArg = navController;
        this.thirdArgObject = snackbarHostState;
        this.lastArg = actionHandler;
        this.thirdArg = changed;
    }

    /**
     * Fixed to kind 1 for AcScreens.showScaffold, which takes the values in constructor order.
     */
    public DispatchLambda(NavController navController, WellbeingAc wellbeingAc, Function1 callback, Function1 otherCallback, int changed) {
        this.kind = 1;
        this.firstArg = navController;
        this.secondArg = wellbeingAc;
        this.lastArg = callback;
        this.thirdArgObject = otherCallback;
        this.thirdArg = changed;
    }

    /**
     * The caller supplies kind. The slots fit kinds that read a Serializable value from secondArg,
     * a Function1 from lastArg and a Function0 from thirdArgObject, such as 3, 7, 10 and 11.
     */
    public DispatchLambda(Serializable serializable, Object first, Function1 callback, Function0 clickAction, int changed, int kind) {
        this.kind = kind;
        this.secondArg = serializable;
        this.firstArg = first;
        this.lastArg = callback;
        this.thirdArgObject = clickAction;
        this.thirdArg = changed;
    }

    /**
     * The caller supplies kind; a Function1 in lastArg with a LabelResolver in secondArg fits
     * kinds 16 and 27.
     */
    public DispatchLambda(Object first, Function1 callback, LabelResolver labelResolver, Object third, int changed, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.lastArg = callback;
        this.secondArg = labelResolver;
        this.thirdArgObject = third;
        this.thirdArg = changed;
    }

    /**
     * The caller supplies kind. A LabelResolver in secondArg and a NavController in firstArg fit
     * kinds 5, 8 and 14, which differ only in the types of thirdArgObject and lastArg.
     */
    public DispatchLambda(Object third, LabelResolver labelResolver, NavController navController, Object last, int changed, int kind) {
        this.kind = kind;
        this.thirdArgObject = third;
        this.secondArg = labelResolver;
        this.firstArg = navController;
        this.lastArg = last;
        this.thirdArg = changed;
    }

    /**
     * Fully untyped form: nothing is checked until invoke casts the slots, so a value put in the
     * wrong slot for the given kind fails only when the lambda runs.
     */
    public DispatchLambda(Object second, Object first, Object third, Object last, int changed, int kind) {
        this.kind = kind;
        this.secondArg = second;
        this.firstArg = first;
        this.thirdArgObject = third;
        this.lastArg = last;
        this.thirdArg = changed;
    }

    /**
     * Fixed to kind 13; the two strings land in firstArg and thirdArgObject and reach
     * showNiuFirmwareVersion in the order given here.
     */
    public DispatchLambda(String first, String third, LabelResolver labelResolver, Function1 callback, int changed) {
        this.kind = 13;
        this.firstArg = first;
        this.thirdArgObject = third;
        this.secondArg = labelResolver;
        this.lastArg = callback;
        this.thirdArg = changed;
    }

    /**
     * Fixed to kind 19 for SchedulerScreens.HeadlineSection; the values reach it in constructor
     * order.
     */
    public DispatchLambda(CycleState3 cycleState, SchedulerInfo schedulerInfo, NavController navController, LabelResolver labelResolver, int changed) {
        this.kind = 19;
        this.thirdArgObject = cycleState;
        this.lastArg = schedulerInfo;
        this.firstArg = navController;
        this.secondArg = labelResolver;
        this.thirdArg = changed;
    }

    /**
     * Fixed to kind 15 for HoodTurnOffScreen, which takes the values in constructor order.
     */
    public DispatchLambda(HoodModel hoodModel, HoodViewModel hoodViewModel, HoodViewState hoodScreenState, NavController navController, int changed) {
        this.kind = 15;
        this.secondArg = hoodModel;
        this.thirdArgObject = hoodViewModel;
        this.lastArg = hoodScreenState;
        this.firstArg = navController;
        this.thirdArg = changed;
    }

    /**
     * Fixed to kind 25 for PresetItemRow, with the PresetItem in thirdArgObject and the
     * NavController in firstArg.
     */
    public DispatchLambda(PresetItem presetItem, NavController navController, LabelResolver labelResolver, SchedulerAction schedulerAction, int changed) {
        this.kind = 25;
        this.thirdArgObject = presetItem;
        this.firstArg = navController;
        this.secondArg = labelResolver;
        this.lastArg = schedulerAction;
        this.thirdArg = changed;
    }

    /**
     * Fixed to kind 24. It shares the slot layout of kind 23, except that thirdArgObject holds a
     * PresetItem instead of a MessageViewModel.
     */
    public DispatchLambda(PresetsViewModel presetsViewModel, PresetItem presetItem, NavController navController, SchedulerAction schedulerAction, int changed) {
        this.kind = 24;
        this.secondArg = presetsViewModel;
        this.thirdArgObject = presetItem;
        this.firstArg = navController;
        this.lastArg = schedulerAction;
        this.thirdArg = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                ((Integer) changed).getClass();
                // Bit 0 is set before updateChangedFlags: captured flags of 6 are passed on as 7,
                // and 7 stays 7.
                LazyFactory2.ApplianceContent((LabelResolver) this.secondArg, (NavController) this.firstArg, (Appliance) this.thirdArgObject, (Function1) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changed).intValue();
                AcScreens.showScaffold((NavController) this.firstArg, (WellbeingAc) this.secondArg, (Function1) this.lastArg, (Function1) this.thirdArgObject, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) changed).getClass();
                // Fits the NavController-first constructor, with the ActionViewModel in secondArg
                // and the TrackingDispatcher in lastArg.
                NavStateFactory.ActionScreen((NavController) this.firstArg, (ActionViewModel) this.secondArg, (SnackbarController) this.thirdArgObject, (TrackingDispatcher) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) changed).getClass();
                // The list in secondArg must be an ArrayList, since the cast names that class
                // rather than List as kinds 10 to 12 do.
                AirQualityComponents.TabbedList((ArrayList) this.secondArg, (OutdoorAirViewModel) this.firstArg, (Function1) this.lastArg, (Function0) this.thirdArgObject, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) changed).getClass();
                // This target takes one more int after the flags, and 0 is passed for it; kinds
                // 16, 18, 19 and 22 do the same.
                SettingsScreensKt.EditContactInformationScreen((contact.ContactInformationViewModel) this.secondArg, (NavController) this.firstArg, (Function2) this.thirdArgObject, (Function2) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1), 0);
                return Unit.INSTANCE;
            case 5:
                ((Integer) changed).getClass();
                // The target takes thirdArgObject first; this order lets one
                // LabelResolver-and-NavController constructor serve kinds 5, 8 and 14.
                EcoDishwasherScreens.EcoDishwasherExperimentScreen((EcoDishwasherExperimentViewModel) this.thirdArgObject, (LabelResolver) this.secondArg, (NavController) this.firstArg, (Function1) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) changed).intValue();
                // firstArg holds a ContentController here, so a constructor typed with a
                // NavController first cannot fill this kind.
                SearchComposablesKt.AnimatedSearchContent((ViewStateCallbacks) this.secondArg, (ContentController) this.firstArg, (SoftwareKeyboardController) this.thirdArgObject, (Transition) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 7:
                ((Integer) changed).intValue();
                // secondArg is cast to String, so a Serializable passed for this kind must be a
                // String.
                app.screens2.CheckoutScreens2Kt.SelfCleanScreen((String) this.secondArg, (SelfCleanState) this.firstArg, (Function0) this.thirdArgObject, (Function1) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) changed).getClass();
                // lastArg is a SnackbarController here, where kinds 5 and 14 hold a Function1 and
                // a FilterType.
                NavigationUtils.HomeScreen((LowerTemperatureViewModel) this.thirdArgObject, (LabelResolver) this.secondArg, (NavController) this.firstArg, (SnackbarController) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 9:
                ((Integer) changed).getClass();
                // The two strings come from secondArg then firstArg, unlike kind 13, which reads
                // them from firstArg then thirdArgObject.
                DispatchLambdaCalls.renderLabel((String) this.secondArg, (String) this.firstArg, (TextStyle) this.thirdArgObject, (Color) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 10:
                ((Integer) changed).intValue();
                // Kinds 10 and 11 share one layout and differ only in the current value type,
                // FanSpeed or AirMode, and in the picker called.
                ComposeScreens2.FanSpeedPicker((FanSpeed) this.secondArg, (List) this.firstArg, (Function1) this.lastArg, (Function0) this.thirdArgObject, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 11:
                ((Integer) changed).intValue();
                ComposeScreens2.ModePicker((AirMode) this.secondArg, (List) this.firstArg, (Function1) this.lastArg, (Function0) this.thirdArgObject, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 12:
                ((Integer) changed).getClass();
                // The Modifier comes from secondArg and the card list from firstArg, with the card
                // data in thirdArgObject.
                FeedbackComponents.FeedbackThumbCards((Modifier) this.secondArg, (List) this.firstArg, (UserFeedbackThumbCardData) this.thirdArgObject, (Function1) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 13:
                ((Integer) changed).getClass();
                FirmwareVersionKt.showNiuFirmwareVersion((String) this.firstArg, (String) this.thirdArgObject, (LabelResolver) this.secondArg, (Function1) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 14:
                ((Integer) changed).getClass();
                RobotScreenComposables.FilterMaintenanceSection((Appliance) this.thirdArgObject, (LabelResolver) this.secondArg, (NavController) this.firstArg, (FilterType) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 15:
                ((Integer) changed).intValue();
                ApplianceSheetsKt.HoodTurnOffScreen((HoodModel) this.secondArg, (HoodViewModel) this.thirdArgObject, (HoodViewState) this.lastArg, (NavController) this.firstArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 16:
                ((Integer) changed).getClass();
                // The SnackbarController comes from firstArg and the ActionViewModel from
                // thirdArgObject, the layout the Function1-and-LabelResolver constructor gives.
                PizzaScreenKt.ObserveSnackbarEffects((SnackbarController) this.firstArg, (Function1) this.lastArg, (LabelResolver) this.secondArg, (ActionViewModel) this.thirdArgObject, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1), 0);
                return Unit.INSTANCE;
            case 17:
                ((Integer) changed).getClass();
                // The two Function0 values are passed from thirdArgObject then lastArg.
                WeightScreenUtils.WeightInput((LabelResolver) this.secondArg, (WeightInputState) this.firstArg, (Function0) this.thirdArgObject, (Function0) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 18:
                ((Integer) changed).getClass();
                // Called on the SchedulerScreens singleton instance rather than statically, as
                // kind 19 is too.
                SchedulerScreens.INSTANCE.SchedulerScreen((NavController) this.firstArg, (CareSchedulerViewModel3) this.secondArg, (SchedulerInfoAggregatorViewModel) this.thirdArgObject, (PresetsViewModel) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1), 0);
                return Unit.INSTANCE;
            case 19:
                ((Integer) changed).getClass();
                SchedulerScreens.INSTANCE.HeadlineSection((CycleState3) this.thirdArgObject, (SchedulerInfo) this.lastArg, (NavController) this.firstArg, (LabelResolver) this.secondArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1), 0);
                return Unit.INSTANCE;
            case 20:
                ((Integer) changed).getClass();
                FoodStorageScreenKt.showContent((CookingStateHolder) this.secondArg, (NavController) this.firstArg, (SnackbarHostState) this.thirdArgObject, (CoroutineScope) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 21:
                ((Integer) changed).getClass();
                FoodStorageScreenKt.handleSaveResult((PollenViewModel) this.firstArg, (Function1) this.lastArg, (Function1) this.thirdArgObject, (LabelResolver) this.secondArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 22:
                ((Integer) changed).getClass();
                // The two landing view models come from thirdArgObject and lastArg, and the
                // SchedulerAction from secondArg.
                LandingScreens.LandingNavHost((NavController) this.firstArg, (SchedulerAction) this.secondArg, (landing.LandingViewModel) this.thirdArgObject, (landing.LandingActivityViewModel) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1), 0);
                return Unit.INSTANCE;
            case 23:
                ((Integer) changed).getClass();
                // Same slots as kind 24, except that thirdArgObject holds a MessageViewModel here.
                PresetScreens.PresetsScreen((NavController) this.firstArg, (PresetsViewModel) this.secondArg, (MessageViewModel) this.thirdArgObject, (SchedulerAction) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 24:
                ((Integer) changed).intValue();
                PresetScreens.PresetDetailScreen((PresetsViewModel) this.secondArg, (PresetItem) this.thirdArgObject, (NavController) this.firstArg, (SchedulerAction) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 25:
                ((Integer) changed).intValue();
                PresetScreens.PresetItemRow((PresetItem) this.thirdArgObject, (NavController) this.firstArg, (LabelResolver) this.secondArg, (SchedulerAction) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 26:
                ((Integer) changed).getClass();
                // lastArg is passed as a Function2 without further checks on its parameter types.
                AirQualityComposables2.layoutByOrientation((Modifier) this.secondArg, (PaddingValues) this.firstArg, (Arrangement.HorizontalOrVertical) this.thirdArgObject, (Function2) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 27:
                ((Integer) changed).intValue();
                // The Function1 comes from lastArg and the Function0 from thirdArgObject, matching
                // the Function1-and-LabelResolver constructor.
                TypeResolver.AssistedFoodProbeContent((AssistedFoodProbeViewState) this.firstArg, (Function1) this.lastArg, (LabelResolver) this.secondArg, (Function0) this.thirdArgObject, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            case 28:
                ((Integer) changed).intValue();
                // The ShortcutEditViewModel sits in secondArg and the NavController in firstArg.
                CalleTecScreens.ApplianceScreenScaffold((ShortcutEditViewModel) this.secondArg, (NavController) this.firstArg, (ShortcutUiModel) this.thirdArgObject, (ApplianceShortcutViewState) this.lastArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changed).getClass();
                ScreenLayout.ApplianceDetailsContent((ApplianceDetails) this.secondArg, (Function1) this.lastArg, (Function1) this.firstArg, (Function0) this.thirdArgObject, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1));
                return Unit.INSTANCE;
        }
    }
}
