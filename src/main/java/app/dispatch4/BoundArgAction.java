/*
 * Packs one of thirty composable calls into a single Function2, so that call can be repeated with
 * the inputs captured at construction. The constructor stores two untyped values, a flags int and
 * a mode. invoke receives a Composer and an Integer and switches on mode. It casts the stored
 * values to that mode's types and calls the composable with them, the composer and the adjusted
 * flags. The Integer is only null-checked, and every branch returns Unit.
 */
package app.dispatch4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.navigation.NavController;

import app.actions2.ActionViewModel;
import app.care.actions.CareViewModel;
import app.connectivity2.LabelResolver;
import app.filter.ui.FilterPresenterBase;
import app.filter.ui.FridgePresenter;
import app.filter2.FilterScreens;
import app.calletec.CalleTecTemperaturePickerViewModel;
import app.calletec.CalleTecTemperaturePickerViewState;
import app.progress.MaterialTheme;
import app.reader.FavoriteEditViewModel;
import app.routine.RoutinesUiState;

import app.setup.ScreenState;
import app.setup.RecipeUiState;
import app.setup.SecondApplianceFound;
import app.setup.DebugProveAccessState;
import app.setup.MusketeerFlowSetupState;
import app.setup.SetupOption;
import app.setup.SetupPage;

import app.screens2.HelpScreens;
import app.screens2.ScreenContentKt;
import app.screens2.ButtonComposables;
import app.screens2.ApplianceComposables;
import app.screens2.FridgeScreenKt;
import app.screens2.DebugComposables;
import app.screens2.RoutinesScreensKt;
import app.screens2.CalleTecScreens;
import app.screens2.CalleTecScreens2;

import app.snackbar.SnackbarController;
import app.sync.ui.DorreVoRunScreenKt;
import app.calletec.SavingTemperatureState;

import app.ui10.HistoryScreensKt;
import app.dispatch4.SetupScreenBridges.SectionHeader;

import app.viewmapper.ViewMapping;

import app.dispatch4.SetupScreenBridges.OptionUtils;
import app.ui11.NetworkConfigKt;
import app.dispatch4.SetupScreenBridges.RecipeScreenKt;
import app.ui11.RecipeReviewUi;
import caldatia.GroupRouter;
import app.ui11.ProgramStepComponents;
import app.ui11.ScreenComposables3;
import app.ui11.ApplianceScreenKt;
import app.ui11.HomeScreens;
import app.ui11.FoodStorageScreenKt;
import app.ui11.FoodSectionsKt;
import app.dispatch4.SetupScreenBridges.CareNavigation;

import localization.Localizer;
import carehistory.HistorySummaryState;
import items.ItemModel;

import sanity.model.ErrorType;
import sanity.model.RecipeData;
import sanity.model.LibraryData;

import java.util.ArrayList;


public final class BoundArgAction implements Function2 {
    // Selects which composable this action re-invokes.
    public final int mode;
    /**
     * target and argument are stored untyped, and each mode casts them to its own pair of types. A
     * mismatch with the chosen mode throws ClassCastException on invoke.
     */
    public final Object target;
    public final Object argument;
    /**
     * The changed-bits value captured at construction. It is forwarded on every invoke after bit 0
     * is set; the Integer passed to invoke does not replace it.
     */
    public final int flags;

    /**
     * Parameter order is target, argument, flags, mode. For example, (x, y, 3, 0) stores flags 3
     * and runs mode 0, so swapping the two ints selects a different composable.
     */
    public BoundArgAction(Object obj, Object obj2, int i, int i2) {
        this.mode = i2;
        this.target = obj;
        this.argument = obj2;
        this.flags = i;
    }

    /**
     * Keeps no state between calls beyond the final fields, so the same action can be invoked any
     * number of times and makes exactly one composable call each time.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            // Modes 0 to 5, 16 and 17 all pair a target of a mode-specific type with an
            // ActionViewModel argument; only the target type and the composable differ.
            case 0:
                {
                    Composer composer = (Composer) obj;
                    Integer num = (Integer) obj2;
                    // Unboxing throws NullPointerException when the Integer is null. Otherwise its
                    // value is ignored, because the stored flags are what get forwarded.
                    num.intValue();
                    // With flags 0b0110, flags | 1 gives 0b0111. Bit 0 set asks the composable to
                    // run its body rather than skip, and updateChangedFlags adjusts the remaining
                    // bits for this repeat call.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    SetupOption setupOption = (SetupOption) target;
                    ActionViewModel actionViewModel = (ActionViewModel) argument;
                    OptionUtils.showNetworkDropdown(setupOption, actionViewModel, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Mode 1 expects screen.ScreenState, which is a different class from the
            // app.setup.ScreenState that mode 4 expects; passing one where the other is needed
            // fails the cast.
            case 1:
                {
                    Composer composer2 = (Composer) obj;
                    Integer num2 = (Integer) obj2;
                    num2.intValue();
                    int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    screen.ScreenState wifiSetupState = (screen.ScreenState) target;
                    ActionViewModel actionViewModel2 = (ActionViewModel) argument;
                    NetworkConfigKt.WifiScreen(wifiSetupState, actionViewModel2, composer2, updateChangedFlags2);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer3 = (Composer) obj;
                    Integer num3 = (Integer) obj2;
                    num3.intValue();
                    int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    RecipeUiState recipeUiState = (RecipeUiState) target;
                    ActionViewModel actionViewModel3 = (ActionViewModel) argument;
                    RecipeScreenKt.RecipeScreen(recipeUiState, actionViewModel3, composer3, updateChangedFlags3);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer4 = (Composer) obj;
                    Integer num4 = (Integer) obj2;
                    num4.intValue();
                    int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    SetupPage setupPage = (SetupPage) target;
                    ActionViewModel actionViewModel4 = (ActionViewModel) argument;
                    RecipeReviewUi.FeedbackScreen(setupPage, actionViewModel4, composer4, updateChangedFlags4);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer5 = (Composer) obj;
                    Integer num5 = (Integer) obj2;
                    num5.intValue();
                    int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    ScreenState screenState = (ScreenState) target;
                    ActionViewModel actionViewModel5 = (ActionViewModel) argument;
                    ScreenComposables3.ShowScreenState(screenState, actionViewModel5, composer5, updateChangedFlags5);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer6 = (Composer) obj;
                    Integer num6 = (Integer) obj2;
                    num6.intValue();
                    int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    SecondApplianceFound secondApplianceFound = (SecondApplianceFound) target;
                    ActionViewModel actionViewModel6 = (ActionViewModel) argument;
                    ApplianceScreenKt.ScreenContent(secondApplianceFound, actionViewModel6, composer6, updateChangedFlags6);
                    return Unit.INSTANCE;
                }
            // Takes the same ErrorType enum that NetworkErrorMapping indexes by ordinal, plus a
            // Function0 callback.
            case 6:
                {
                    Composer composer7 = (Composer) obj;
                    Integer num7 = (Integer) obj2;
                    num7.intValue();
                    int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    ErrorType errorKind = (ErrorType) target;
                    Function0 clickAction = (Function0) argument;
                    HomeScreens.HomeErrorView(errorKind, clickAction, composer7, updateChangedFlags7);
                    return Unit.INSTANCE;
                }
            // Modes 7, 21, 22 and 25 call getClass() on the Integer instead of unboxing it; either
            // way, the only effect is a null check. The argument is a raw ArrayList, so its
            // element types are not checked here.
            case 7:
                {
                    Composer composer8 = (Composer) obj;
                    Integer num8 = (Integer) obj2;
                    num8.getClass();
                    int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    FoodStorageScreenKt.showPackItems((LabelResolver) target, (ArrayList) argument, composer8, updateChangedFlags8);
                    return Unit.INSTANCE;
                }
            // Modes 7, 8, 23 and 24 take a LabelResolver as target, while modes 13 and 15 take it
            // as argument, so its position depends on the mode.
            case 8:
                {
                    Composer composer10 = (Composer) obj;
                    Integer num9 = (Integer) obj2;
                    num9.intValue();
                    int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    FoodStorageScreenKt.showStorageDetails((LabelResolver) target, (RecipeData) argument, composer10, updateChangedFlags9);
                    return Unit.INSTANCE;
                }
            // A LibraryData target paired with a Function0 callback, like mode 6.
            case 9:
                {
                    Composer composer11 = (Composer) obj;
                    Integer num10 = (Integer) obj2;
                    num10.intValue();
                    int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    FoodSectionsKt.SelectableFoodUi((LibraryData) target, (Function0) argument, composer11, updateChangedFlags10);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer12 = (Composer) obj;
                    Integer num11 = (Integer) obj2;
                    num11.intValue();
                    int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    FridgePresenter fridgePresenter = (FridgePresenter) target;
                    SnackbarController snackbarController = (SnackbarController) argument;
                    FilterScreens.showFilterScaffold(fridgePresenter, snackbarController, composer12, updateChangedFlags11);
                    return Unit.INSTANCE;
                }
            // Needs a NavController, whereas mode 18 requires the NavHostController subtype; an
            // instance of that subtype also satisfies this cast.
            case 11:
                {
                    Composer composer13 = (Composer) obj;
                    Integer num12 = (Integer) obj2;
                    num12.intValue();
                    int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    FilterPresenterBase filterPresenterBase = (FilterPresenterBase) target;
                    NavController navController = (NavController) argument;
                    DorreVoRunScreenKt.HandleNavigationEffect(filterPresenterBase, navController, composer13, updateChangedFlags12);
                    return Unit.INSTANCE;
                }
            // Function1 arguments are used by modes 12, 14, 19, 23, 26, 28 and the default branch;
            // the function types are not checked beyond Function1.
            case 12:
                {
                    Composer composer14 = (Composer) obj;
                    Integer num13 = (Integer) obj2;
                    num13.intValue();
                    int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    SavingTemperatureState temperatureState = (SavingTemperatureState) target;
                    Function1 function1 = (Function1) argument;
                    CalleTecScreens.CalleTecContent(temperatureState, function1, composer14, updateChangedFlags13);
                    return Unit.INSTANCE;
                }
            // Modes 13 and 14 share the CalleTecTemperaturePickerViewState target: 13 pairs it
            // with a LabelResolver, 14 with a Function1. Mode 15 takes the view model type
            // instead.
            case 13:
                {
                    Composer composer15 = (Composer) obj;
                    Integer num14 = (Integer) obj2;
                    num14.intValue();
                    int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    CalleTecTemperaturePickerViewState calleTecTemperaturePickerViewState = (CalleTecTemperaturePickerViewState) target;
                    LabelResolver labelResolver3 = (LabelResolver) argument;
                    CalleTecScreens2.InfoText(calleTecTemperaturePickerViewState, labelResolver3, composer15, updateChangedFlags14);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Composer composer16 = (Composer) obj;
                    Integer num15 = (Integer) obj2;
                    num15.intValue();
                    int updateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    CalleTecTemperaturePickerViewState calleTecTemperaturePickerViewState2 = (CalleTecTemperaturePickerViewState) target;
                    Function1 function12 = (Function1) argument;
                    CalleTecScreens2.SettingsToggleRow(calleTecTemperaturePickerViewState2, function12, composer16, updateChangedFlags15);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    Composer composer17 = (Composer) obj;
                    Integer num16 = (Integer) obj2;
                    num16.intValue();
                    int updateChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel = (CalleTecTemperaturePickerViewModel) target;
                    LabelResolver labelResolver4 = (LabelResolver) argument;
                    CalleTecScreens2.OverrideDialog(calleTecTemperaturePickerViewModel, labelResolver4, composer17, updateChangedFlags16);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Composer composer18 = (Composer) obj;
                    Integer num17 = (Integer) obj2;
                    num17.intValue();
                    int updateChangedFlags17 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    MusketeerFlowSetupState musketeerFlowSetupState = (MusketeerFlowSetupState) target;
                    ActionViewModel actionViewModel7 = (ActionViewModel) argument;
                    FridgeScreenKt.ScreenContent(musketeerFlowSetupState, actionViewModel7, composer18, updateChangedFlags17);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    Composer composer19 = (Composer) obj;
                    Integer num18 = (Integer) obj2;
                    num18.intValue();
                    int updateChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    DebugProveAccessState debugProveAccessState = (DebugProveAccessState) target;
                    ActionViewModel actionViewModel8 = (ActionViewModel) argument;
                    DebugComposables.showDebugAccess(debugProveAccessState, actionViewModel8, composer19, updateChangedFlags18);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    Composer composer20 = (Composer) obj;
                    Integer num19 = (Integer) obj2;
                    num19.intValue();
                    int updateChangedFlags19 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    RoutinesScreensKt.RoutinesSheet((RoutinesUiState) target, (androidx.navigation.NavHostController) argument, composer20, updateChangedFlags19);
                    return Unit.INSTANCE;
                }
            // Expects ItemModel from the items package; modes 26 and 27 expect checkout.ItemModel,
            // which is a different class.
            case 19:
                {
                    Composer composer21 = (Composer) obj;
                    Integer num20 = (Integer) obj2;
                    num20.intValue();
                    int updateChangedFlags20 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    ItemModel itemModel = (ItemModel) target;
                    Function1 function13 = (Function1) argument;
                    ScreenContentKt.itemCard(itemModel, function13, composer21, updateChangedFlags20);
                    return Unit.INSTANCE;
                }
            // The only mode whose argument is a Localizer rather than a LabelResolver.
            case 20:
                {
                    Composer composer22 = (Composer) obj;
                    Integer num21 = (Integer) obj2;
                    num21.intValue();
                    int updateChangedFlags21 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    HistorySummaryState historyItem = (HistorySummaryState) target;
                    Localizer labelResolver5 = (Localizer) argument;
                    HistoryScreensKt.showSummaryItem(historyItem, labelResolver5, composer22, updateChangedFlags21);
                    return Unit.INSTANCE;
                }
            // Modes 21 and 22 both take a Modifier target; 21 pairs it with a raw ArrayList, 22
            // with a MaterialTheme.
            case 21:
                {
                    Composer composer23 = (Composer) obj;
                    Integer num22 = (Integer) obj2;
                    num22.getClass();
                    int updateChangedFlags22 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    HistoryScreensKt.showRowGrid((Modifier) target, (ArrayList) argument, composer23, updateChangedFlags22);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    Composer composer25 = (Composer) obj;
                    Integer num23 = (Integer) obj2;
                    num23.getClass();
                    int updateChangedFlags23 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    SectionHeader.showHeader((Modifier) target, (MaterialTheme) argument, composer25, updateChangedFlags23);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    Composer composer26 = (Composer) obj;
                    Integer num24 = (Integer) obj2;
                    num24.intValue();
                    int updateChangedFlags24 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    GroupRouter.showGroup((LabelResolver) target, (Function1) argument, composer26, updateChangedFlags24);
                    return Unit.INSTANCE;
                }
            // The only mode whose argument must be a String.
            case 24:
                {
                    Composer composer27 = (Composer) obj;
                    Integer num25 = (Integer) obj2;
                    num25.intValue();
                    // Like the other cases: the composable's arguments, then the composer and the
                    // flags.
                    ProgramStepComponents.RemainingTimeDisplay((LabelResolver) target, (String) argument, composer27, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            // CareViewModel is the target here but the argument in mode 27. The ComposableLambda
            // is passed on as it is.
            case 25:
                {
                    Composer composer28 = (Composer) obj;
                    Integer num26 = (Integer) obj2;
                    num26.getClass();
                    int updateChangedFlags25 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    CareNavigation.RenderContent((CareViewModel) target, (ComposableLambda) argument, composer28, updateChangedFlags25);
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    Composer composer29 = (Composer) obj;
                    Integer num27 = (Integer) obj2;
                    num27.intValue();
                    int updateChangedFlags26 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    HelpScreens.showLinkAction((checkout.ItemModel) target, (Function1) argument, composer29, updateChangedFlags26);
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    Composer composer30 = (Composer) obj;
                    Integer num28 = (Integer) obj2;
                    num28.intValue();
                    int updateChangedFlags27 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    HelpScreens.showInlineAction((checkout.ItemModel) target, (CareViewModel) argument, composer30, updateChangedFlags27);
                    return Unit.INSTANCE;
                }
            // A ViewMapping target with a Function1 argument.
            case 28:
                {
                    Composer composer31 = (Composer) obj;
                    Integer num29 = (Integer) obj2;
                    num29.intValue();
                    int updateChangedFlags28 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    ButtonComposables.showButton((ViewMapping) target, (Function1) argument, composer31, updateChangedFlags28);
                    return Unit.INSTANCE;
                }
            // Every mode outside 0 to 28, negative values included, ends up here. An unexpected
            // mode therefore runs ApplianceSheet and fails only if the values are not a
            // FavoriteEditViewModel and a Function1.
            default:
                {
                    Composer composer32 = (Composer) obj;
                    Integer num30 = (Integer) obj2;
                    num30.intValue();
                    int updateChangedFlags29 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    ApplianceComposables.ApplianceSheet((FavoriteEditViewModel) target, (Function1) argument, composer32, updateChangedFlags29);
                    return Unit.INSTANCE;
                }
        }
    }
}
