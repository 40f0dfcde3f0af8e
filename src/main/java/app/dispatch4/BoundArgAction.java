package app.dispatch4;

import DA.a_2;
import DA.k_2;
import DA.n_2;

import G0.f_2;
import L0.r_2;
import S2.w_2;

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
import app.routine.TimerConfig;

import app.setup.ScreenState;
import app.setup.RecipeUiState;
import app.setup.SecondApplianceFound;
import app.setup.DebugProveAccessState;
import app.setup.MusketeerFlowSetupState;
import app.setup.SetupOption;
import app.setup.SetupPage;
import app.setup.WifiSetupState;

import app.screens2.HelpScreens;
import app.screens2.ScreenContentKt;
import app.screens2.ButtonComposables;
import app.screens2.ApplianceComposables;
import app.screens2.FridgeScreenKt;
import app.screens2.DebugComposables;
import app.screens2.RoutinesScreens;
import app.screens2.CalleTecScreens;
import app.screens2.CalleTecScreens2;

import app.snackbar.SnackbarController;
import app.sync.ui.DorreVoRunScreenKt;
import app.temperature.TemperatureState;

import app.ui10.HistoryScreensKt;
import app.ui10.SectionHeader;

import app.viewmapper.ViewMapping;

import caldatia.OptionUtils;
import app.ui11.NetworkConfigKt;
import app.ui11.RecipeScreenKt;
import app.ui11.RecipeReviewUi;
import caldatia.GroupRouter;
import app.ui11.ProgramStepComponents;
import app.ui11.ScreenComposables3;
import app.ui11.ApplianceScreenKt;
import app.ui11.HomeScreens;
import app.ui11.FoodStorageScreenKt;
import app.ui11.FoodSectionsKt;
import app.ui11.CareNavigation;

import help.HelpState;
import history.HistoryItem;
import items.ItemModel;

import sanity.model.ErrorKind;
import sanity.model.RecipeData;
import sanity.model.LibraryData;

import java.util.ArrayList;

import pA.C_2;
import y0.d_2;
import y0.p_2;

/**
 * Two-argument callable that re-runs one composable with a bound pair of arguments, passing the
 * composer and a recomputed changed-flags value; mode picks which composable runs.
 */
public final class BoundArgAction implements n_2 {
    // Selects which composable this action re-invokes.
    public final int mode;
    public final Object target;
    public final Object argument;
    public final int flags;

    /**
     * The argument order is target, argument, flags, mode; the mode comes last, so callers must
     * not swap the two ints.
     */
    public BoundArgAction(Object obj, Object obj2, int i, int i2) {
        this.mode = i2;
        this.target = obj;
        this.argument = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                {
                    p_2 composer = (p_2) obj;
                    Integer num = (Integer) obj2;
                    // The Integer is only dereferenced, so a null second argument throws
                    // NullPointerException, while its value is ignored.
                    num.intValue();
                    // Setting bit 0 of the stored flags before passing them through d0 is the same
                    // step in every case; for example stored flags 4 become 5 before the call.
                    int updateChangedFlags = d_2.d0(flags | 1);
                    SetupOption setupOption = (SetupOption) target;
                    ActionViewModel actionViewModel = (ActionViewModel) argument;
                    OptionUtils.showNetworkDropdown(setupOption, actionViewModel, composer, updateChangedFlags);
                    return C_2.a;
                }
            case 1:
                {
                    p_2 composer2 = (p_2) obj;
                    Integer num2 = (Integer) obj2;
                    num2.intValue();
                    int updateChangedFlags2 = d_2.d0(flags | 1);
                    WifiSetupState wifiSetupState = (WifiSetupState) target;
                    ActionViewModel actionViewModel2 = (ActionViewModel) argument;
                    NetworkConfigKt.WifiScreen(wifiSetupState, actionViewModel2, composer2, updateChangedFlags2);
                    return C_2.a;
                }
            case 2:
                {
                    p_2 composer3 = (p_2) obj;
                    Integer num3 = (Integer) obj2;
                    num3.intValue();
                    int updateChangedFlags3 = d_2.d0(flags | 1);
                    RecipeUiState recipeUiState = (RecipeUiState) target;
                    ActionViewModel actionViewModel3 = (ActionViewModel) argument;
                    RecipeScreenKt.RecipeScreen(recipeUiState, actionViewModel3, composer3, updateChangedFlags3);
                    return C_2.a;
                }
            case 3:
                {
                    p_2 composer4 = (p_2) obj;
                    Integer num4 = (Integer) obj2;
                    num4.intValue();
                    int updateChangedFlags4 = d_2.d0(flags | 1);
                    SetupPage setupPage = (SetupPage) target;
                    ActionViewModel actionViewModel4 = (ActionViewModel) argument;
                    RecipeReviewUi.FeedbackScreen(setupPage, actionViewModel4, composer4, updateChangedFlags4);
                    return C_2.a;
                }
            case 4:
                {
                    p_2 composer5 = (p_2) obj;
                    Integer num5 = (Integer) obj2;
                    num5.intValue();
                    int updateChangedFlags5 = d_2.d0(flags | 1);
                    ScreenState screenState = (ScreenState) target;
                    ActionViewModel actionViewModel5 = (ActionViewModel) argument;
                    ScreenComposables3.ShowScreenState(screenState, actionViewModel5, composer5, updateChangedFlags5);
                    return C_2.a;
                }
            case 5:
                {
                    p_2 composer6 = (p_2) obj;
                    Integer num6 = (Integer) obj2;
                    num6.intValue();
                    int updateChangedFlags6 = d_2.d0(flags | 1);
                    SecondApplianceFound secondApplianceFound = (SecondApplianceFound) target;
                    ActionViewModel actionViewModel6 = (ActionViewModel) argument;
                    ApplianceScreenKt.ScreenContent(secondApplianceFound, actionViewModel6, composer6, updateChangedFlags6);
                    return C_2.a;
                }
            case 6:
                {
                    p_2 composer7 = (p_2) obj;
                    Integer num7 = (Integer) obj2;
                    num7.intValue();
                    int updateChangedFlags7 = d_2.d0(flags | 1);
                    ErrorKind errorKind = (ErrorKind) target;
                    // Here the bound argument is a click callback rather than a view model, so the
                    // cast is to the callable interface.
                    a_2 clickAction = (a_2) argument;
                    HomeScreens.HomeErrorView(errorKind, clickAction, composer7, updateChangedFlags7);
                    return C_2.a;
                }
            case 7:
                {
                    p_2 composer8 = (p_2) obj;
                    Integer num8 = (Integer) obj2;
                    // getClass only forces a null check on the Integer, with the same effect as
                    // intValue in the other cases.
                    num8.getClass();
                    int updateChangedFlags8 = d_2.d0(flags | 1);
                    // The list is cast to the raw ArrayList type, so the element type is not
                    // checked here.
                    FoodStorageScreenKt.showPackItems((LabelResolver) target, (ArrayList) argument, composer8, updateChangedFlags8);
                    return C_2.a;
                }
            case 8:
                {
                    p_2 composer10 = (p_2) obj;
                    Integer num9 = (Integer) obj2;
                    num9.intValue();
                    int updateChangedFlags9 = d_2.d0(flags | 1);
                    FoodStorageScreenKt.showStorageDetails((LabelResolver) target, (RecipeData) argument, composer10, updateChangedFlags9);
                    return C_2.a;
                }
            case 9:
                {
                    p_2 composer11 = (p_2) obj;
                    Integer num10 = (Integer) obj2;
                    num10.intValue();
                    int updateChangedFlags10 = d_2.d0(flags | 1);
                    FoodSectionsKt.showSelectableItem((LibraryData) target, (a_2) argument, composer11, updateChangedFlags10);
                    return C_2.a;
                }
            case 10:
                {
                    p_2 composer12 = (p_2) obj;
                    Integer num11 = (Integer) obj2;
                    num11.intValue();
                    int updateChangedFlags11 = d_2.d0(flags | 1);
                    FridgePresenter fridgePresenter = (FridgePresenter) target;
                    SnackbarController snackbarController = (SnackbarController) argument;
                    FilterScreens.showFilterScaffold(fridgePresenter, snackbarController, composer12, updateChangedFlags11);
                    return C_2.a;
                }
            case 11:
                {
                    p_2 composer13 = (p_2) obj;
                    Integer num12 = (Integer) obj2;
                    num12.intValue();
                    int updateChangedFlags12 = d_2.d0(flags | 1);
                    FilterPresenterBase filterPresenterBase = (FilterPresenterBase) target;
                    // The second value is cast to the navigation controller type used by the
                    // navigation effect handler.
                    w_2 navController = (w_2) argument;
                    DorreVoRunScreenKt.HandleNavigationEffect(filterPresenterBase, navController, composer13, updateChangedFlags12);
                    return C_2.a;
                }
            case 12:
                {
                    p_2 composer14 = (p_2) obj;
                    Integer num13 = (Integer) obj2;
                    num13.intValue();
                    int updateChangedFlags13 = d_2.d0(flags | 1);
                    TemperatureState temperatureState = (TemperatureState) target;
                    k_2 function1 = (k_2) argument;
                    CalleTecScreens.CalleTecContent(temperatureState, function1, composer14, updateChangedFlags13);
                    return C_2.a;
                }
            case 13:
                {
                    p_2 composer15 = (p_2) obj;
                    Integer num14 = (Integer) obj2;
                    num14.intValue();
                    int updateChangedFlags14 = d_2.d0(flags | 1);
                    CalleTecTemperaturePickerViewState calleTecTemperaturePickerViewState = (CalleTecTemperaturePickerViewState) target;
                    LabelResolver labelResolver3 = (LabelResolver) argument;
                    CalleTecScreens2.InfoText(calleTecTemperaturePickerViewState, labelResolver3, composer15, updateChangedFlags14);
                    return C_2.a;
                }
            case 14:
                {
                    p_2 composer16 = (p_2) obj;
                    Integer num15 = (Integer) obj2;
                    num15.intValue();
                    int updateChangedFlags15 = d_2.d0(flags | 1);
                    CalleTecTemperaturePickerViewState calleTecTemperaturePickerViewState2 = (CalleTecTemperaturePickerViewState) target;
                    k_2 function12 = (k_2) argument;
                    CalleTecScreens2.SettingsToggleRow(calleTecTemperaturePickerViewState2, function12, composer16, updateChangedFlags15);
                    return C_2.a;
                }
            case 15:
                {
                    p_2 composer17 = (p_2) obj;
                    Integer num16 = (Integer) obj2;
                    num16.intValue();
                    int updateChangedFlags16 = d_2.d0(flags | 1);
                    CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel = (CalleTecTemperaturePickerViewModel) target;
                    LabelResolver labelResolver4 = (LabelResolver) argument;
                    CalleTecScreens2.OverrideDialog(calleTecTemperaturePickerViewModel, labelResolver4, composer17, updateChangedFlags16);
                    return C_2.a;
                }
            case 16:
                {
                    p_2 composer18 = (p_2) obj;
                    Integer num17 = (Integer) obj2;
                    num17.intValue();
                    int updateChangedFlags17 = d_2.d0(flags | 1);
                    MusketeerFlowSetupState musketeerFlowSetupState = (MusketeerFlowSetupState) target;
                    ActionViewModel actionViewModel7 = (ActionViewModel) argument;
                    FridgeScreenKt.ScreenContent(musketeerFlowSetupState, actionViewModel7, composer18, updateChangedFlags17);
                    return C_2.a;
                }
            case 17:
                {
                    p_2 composer19 = (p_2) obj;
                    Integer num18 = (Integer) obj2;
                    num18.intValue();
                    int updateChangedFlags18 = d_2.d0(flags | 1);
                    DebugProveAccessState debugProveAccessState = (DebugProveAccessState) target;
                    ActionViewModel actionViewModel8 = (ActionViewModel) argument;
                    DebugComposables.showDebugAccess(debugProveAccessState, actionViewModel8, composer19, updateChangedFlags18);
                    return C_2.a;
                }
            case 18:
                {
                    p_2 composer20 = (p_2) obj;
                    Integer num19 = (Integer) obj2;
                    num19.intValue();
                    int updateChangedFlags19 = d_2.d0(flags | 1);
                    RoutinesScreens.RoutinesSheet((TimerConfig) target, (w_2) argument, composer20, updateChangedFlags19);
                    return C_2.a;
                }
            case 19:
                {
                    p_2 composer21 = (p_2) obj;
                    Integer num20 = (Integer) obj2;
                    num20.intValue();
                    int updateChangedFlags20 = d_2.d0(flags | 1);
                    ItemModel itemModel = (ItemModel) target;
                    k_2 function13 = (k_2) argument;
                    ScreenContentKt.itemCard(itemModel, function13, composer21, updateChangedFlags20);
                    return C_2.a;
                }
            case 20:
                {
                    p_2 composer22 = (p_2) obj;
                    Integer num21 = (Integer) obj2;
                    num21.intValue();
                    int updateChangedFlags21 = d_2.d0(flags | 1);
                    HistoryItem historyItem = (HistoryItem) target;
                    LabelResolver labelResolver5 = (LabelResolver) argument;
                    HistoryScreensKt.showSummaryItem(historyItem, labelResolver5, composer22, updateChangedFlags21);
                    return C_2.a;
                }
            case 21:
                {
                    p_2 composer23 = (p_2) obj;
                    Integer num22 = (Integer) obj2;
                    num22.getClass();
                    int updateChangedFlags22 = d_2.d0(flags | 1);
                    // Both the target and the list are cast without element checks; a mismatch
                    // fails only inside the called composable.
                    HistoryScreensKt.showRowGrid((r_2) target, (ArrayList) argument, composer23, updateChangedFlags22);
                    return C_2.a;
                }
            case 22:
                {
                    p_2 composer25 = (p_2) obj;
                    Integer num23 = (Integer) obj2;
                    num23.getClass();
                    int updateChangedFlags23 = d_2.d0(flags | 1);
                    SectionHeader.showHeader((r_2) target, (MaterialTheme) argument, composer25, updateChangedFlags23);
                    return C_2.a;
                }
            case 23:
                {
                    p_2 composer26 = (p_2) obj;
                    Integer num24 = (Integer) obj2;
                    num24.intValue();
                    int updateChangedFlags24 = d_2.d0(flags | 1);
                    GroupRouter.showGroup((LabelResolver) target, (k_2) argument, composer26, updateChangedFlags24);
                    return C_2.a;
                }
            case 24:
                {
                    p_2 composer27 = (p_2) obj;
                    Integer num25 = (Integer) obj2;
                    num25.intValue();
                    // This composable takes the flags first and the composer last, so the argument
                    // order differs from every other case.
                    ProgramStepComponents.RemainingTimeDisplay(d_2.d0(flags | 1), (LabelResolver) target, (String) argument, composer27);
                    return C_2.a;
                }
            case 25:
                {
                    p_2 composer28 = (p_2) obj;
                    Integer num26 = (Integer) obj2;
                    num26.getClass();
                    int updateChangedFlags25 = d_2.d0(flags | 1);
                    CareNavigation.RenderContent((CareViewModel) target, (f_2) argument, composer28, updateChangedFlags25);
                    return C_2.a;
                }
            case 26:
                {
                    p_2 composer29 = (p_2) obj;
                    Integer num27 = (Integer) obj2;
                    num27.intValue();
                    int updateChangedFlags26 = d_2.d0(flags | 1);
                    HelpScreens.showLinkAction((HelpState) target, (k_2) argument, composer29, updateChangedFlags26);
                    return C_2.a;
                }
            case 27:
                {
                    p_2 composer30 = (p_2) obj;
                    Integer num28 = (Integer) obj2;
                    num28.intValue();
                    int updateChangedFlags27 = d_2.d0(flags | 1);
                    HelpScreens.showInlineAction((HelpState) target, (CareViewModel) argument, composer30, updateChangedFlags27);
                    return C_2.a;
                }
            case 28:
                {
                    p_2 composer31 = (p_2) obj;
                    Integer num29 = (Integer) obj2;
                    num29.intValue();
                    int updateChangedFlags28 = d_2.d0(flags | 1);
                    ButtonComposables.showButton((ViewMapping) target, (k_2) argument, composer31, updateChangedFlags28);
                    return C_2.a;
                }
            // Every mode not listed above, including negative values and values over 28, falls
            // through to the appliance sheet.
            default:
                {
                    p_2 composer32 = (p_2) obj;
                    Integer num30 = (Integer) obj2;
                    num30.intValue();
                    int updateChangedFlags29 = d_2.d0(flags | 1);
                    ApplianceComposables.ApplianceSheet((FavoriteEditViewModel) target, (k_2) argument, composer32, updateChangedFlags29);
                    return C_2.a;
                }
        }
    }
}
