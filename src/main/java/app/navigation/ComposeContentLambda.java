/*
 * Wraps a pair of stored objects and a changed mask into a two-argument Compose callback; on
 * invoke, kind picks one of thirty composable functions, and the pair is cast to that function's
 * parameter types and passed along with the Composer. Every branch follows the same steps: cast
 * the first argument to Composer, unbox and discard the second, set the lowest bit of the stored
 * mask, run it through updateChangedFlags, then call the target. The constructor must therefore
 * store objects whose runtime types match the kind, or the casts throw ClassCastException when the
 * callback runs.
 */
package app.navigation;

import advisor.ui.CareAdvisorViewModel;
import app.actions2.ActionViewModel;
import app.api.TextKey;
import app.assist.WelveViaCategoriesViewState;
import app.assist.ContentController;
import app.welvevia.RecentlyUsedDishesViewModel;
import app.welvevia.WelveViaRecentlyUsedDishesViewState;
import app.welvevia.intro.WelveViaIntroViewState;
import app.veltedex.WelveViaOptionsViewState;
import app.sysavan.WelveViaProgramsV2ViewState;
import app.sysavan.MenuScreen;
import app.welvevia.search.WelveViaSearchViewState;
import app.zallemex.WelveViaSuggestedSettingsViewState;
import app.button.ButtonStyle;
import app.connectivity2.LabelResolver;
import app.country2.CountrySelectionScreen;
import app.appliance5.DishProgramAssistantViewModel;
import display.config.ViewSize;
import app.display.mode.PowerModeSetting;
import app.fan.HoodFanTimerViewState;
import app.feed.ui.PageState;
import app.foodstorage.FoodStorageViewModel;
import app.icons.IconState;
import app.navigation.events.ProgramSelectionViewState;
import app.navigation12.ListComposables;
import app.ui5.PanelKt;
import app.actions2.ActionViewModel;
import app.screens2.AirQualityComponents;
import app.screens2.AirQualityComposables;
import app.screens2.FridgeScreenKt;
import app.screens2.HexAndTableUtils;
import app.screens2.HomeScreenKt;
import app.screens2.ScreenLayout;
import app.screens2.SearchComposablesKt;
import app.screens2.ShoppingScreensKt;
import app.screens2.SurfaceLayout;
import app.screens2.TimerScreens;
import app.stepper.StepperData;
import app.surfaces.ScreenState;
import app.surfaces.SurfaceContent;
import app.ui10.ButtonScreens;
import app.ui10.ComposeMathUtils;
import app.ui10.CoroutineUtils;
import app.ui10.IconView;
import app.ui10.MapCreationScreens;
import app.ui10.RoutineScreenComposables;
import app.ui10.UiHelpers;
import app.warranty.interstitial.WarrantyInterstitialViewState;
import androidx.lifecycle.LifecycleOwner;
import care.scheduler.preset.ScheduleEditViewModel;
import checkout.StatefulViewModel;
import kotlin.Unit;
import app.ui11.WelveViaKt;
import app.ui11.DividerComposable;
import app.ui11.FoodStorageScreenKt;
import app.ui11.OvenAssistantScreens;
import app.ui11.RoomTypeScreen;
import caldatia.ScheduleScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import theme.GradientBrush;
import wellbeing.SensorType;
import wellbeing.SensorValue;
import wellbeing.WellbeingDehumidifier;

public final class ComposeContentLambda implements Function2 {
    /**
     * First object handed to the target in most kinds; its type is checked only by the cast in the
     * chosen branch.
     */
    public final Object content;
    /**
     * Branch selector: 0 to 28 each name one target, and any other value, including negatives,
     * falls to the ScreenSection default.
     */
    public final int kind;
    /**
     * Second object handed to the target; kind 23 is the one branch that passes it before content.
     */
    public final Object params;
    /**
     * Mask captured at construction and replayed on every invoke, since the Integer passed to
     * invoke is ignored.
     */
    public final int changedFlags;

    /**
     * Fixes kind 24, so the view model goes to showNavigationEffect as the first argument and the
     * controller as the second.
     */
    public ComposeContentLambda(FoodStorageViewModel foodStorageViewModel, NavController navController, int i) {
        this.kind = 24;
        this.content = foodStorageViewModel;
        this.params = navController;
        this.changedFlags = i;
    }

    /**
     * Fixes kind 23; the controller lands in params and the view model in content, and the case 23
     * branch then passes the controller first to ShowApplianceScreen.
     */
    public ComposeContentLambda(NavController navController, ScheduleEditViewModel scheduleEditViewModel, int i) {
        this.kind = 23;
        this.params = navController;
        this.content = scheduleEditViewModel;
        this.changedFlags = i;
    }

    /**
     * General form: the caller picks kind and must supply content and params of the types that
     * branch casts to; changedFlags comes before kind in the argument list.
     */
    public ComposeContentLambda(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.content = obj;
        this.params = obj2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // The stored mask is ORed with 1 so the lowest bit is set; a stored 0 becomes 1 and a
            // stored 6 becomes 7, and that value goes through updateChangedFlags before the call.
            case 0:
                // The second argument must be a non-null Integer: unboxing throws on null or on
                // another type, even though the value is not used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Content must be a CareAdvisorViewModel and params a NavController.
                ListComposables.showNavigationScreen((CareAdvisorViewModel) this.content, (NavController) this.params, composer, changed);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Kinds 1, 7 and 27 all take a Modifier in content, paired with StepperData,
                // ViewSize and GradientBrush respectively.
                ShoppingScreensKt.Stepper((Modifier) this.content, (StepperData) this.params, composer2, changed2);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Kinds 2, 3, 8 and 9 feed the air-quality rows; content and params swap roles
                // between 8 and 9, with SensorValue first in 8 and second in 9.
                AirQualityComposables.IntegerValueRow((Integer) this.content, (TextKey) this.params, composer3, changed3);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Content must be a SensorType and params a String for the indoor label row.
                AirQualityComposables.IndoorLabelRow((SensorType) this.content, (String) this.params, composer4, changed4);
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Here params must be a Function1 callback; kinds 8, 13, 18, 20, 25 and 28
                // likewise take a Function1 in params.
                HomeScreenKt.observeEvents((StatefulViewModel) this.content, (Function1) this.params, composer5, changed5);
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Kinds 5, 16 and 22 pass a LabelResolver in params alongside their view state.
                TimerScreens.showTurnOffCountdown((HoodFanTimerViewState) this.content, (LabelResolver) this.params, composer6, changed6);
                break;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Kinds 0, 6, 19, 23 and 24 pair a view model with a NavController; all but 23
                // keep the view model in content.
                HexAndTableUtils.ShowTopBarScreen((DishProgramAssistantViewModel) this.content, (NavController) this.params, composer7, changed7);
                break;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FridgeScreenKt.SizeSpacer((Modifier) this.content, (ViewSize) this.params, composer8, changed8);
                break;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed9 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AirQualityComponents.IndexRow((SensorValue) this.content, (Function1) this.params, composer9, changed9);
                break;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed10 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AirQualityComponents.ValueLabel((TextKey) this.content, (SensorValue) this.params, composer10, changed10);
                break;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed11 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The view state sits in params here and in kind 12, after a controller or view
                // model; the other kinds with a ViewState type keep it in content.
                SearchComposablesKt.CategoryItem((ContentController) this.content, (WelveViaCategoriesViewState) this.params, composer11, changed11);
                break;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed12 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Kinds 11, 15 and the default take a Function0 in params.
                UiHelpers.DrawIconContent((IconState) this.content, (Function0) this.params, composer12, changed12);
                break;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed13 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposeMathUtils.StateContent((RecentlyUsedDishesViewModel) this.content, (WelveViaRecentlyUsedDishesViewState) this.params, composer13, changed13);
                break;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed14 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Content must be a WelveViaSearchViewState, and params is the Function1 passed to
                // ItemList.
                RoutineScreenComposables.ItemList((WelveViaSearchViewState) this.content, (Function1) this.params, composer14, changed14);
                break;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed15 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Content must be a WellbeingDehumidifier and params an ActionViewModel.
                MapCreationScreens.RemoteToggleButton((WellbeingDehumidifier) this.content, (ActionViewModel) this.params, composer15, changed15);
                break;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed16 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CoroutineUtils.InterstitialContent((WarrantyInterstitialViewState) this.content, (Function0) this.params, composer16, changed16);
                break;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed17 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconView.IntroContent((WelveViaIntroViewState) this.content, (LabelResolver) this.params, composer17, changed17);
                break;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed18 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // ButtonStyle goes in content and PageState in params.
                ButtonScreens.ButtonTypeSection((ButtonStyle) this.content, (PageState) this.params, composer18, changed18);
                break;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed19 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CountrySelectionScreen.showCountryContent((WelveViaOptionsViewState) this.content, (Function1) this.params, composer19, changed19);
                break;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed20 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RoomTypeScreen.ShowTopBar((ActionViewModel) this.content, (NavController) this.params, composer20, changed20);
                break;
            case 20:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed21 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MenuScreen.CategoryList((WelveViaProgramsV2ViewState) this.content, (Function1) this.params, composer21, changed21);
                break;
            case 21:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed22 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Kinds 21 and 26 carry a Function2 as one of the pair: in params for 21 and in
                // content for 26.
                DividerComposable.LifecycleObserver((LifecycleOwner) this.content, (Function2) this.params, composer22, changed22);
                break;
            case 22:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed23 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WelveViaKt.SettingsHeader((WelveViaSuggestedSettingsViewState) this.content, (LabelResolver) this.params, composer23, changed23);
                break;
            case 23:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed24 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Argument order differs from every other branch: params is passed first.
                ScheduleScreens.ShowApplianceScreen((NavController) this.params, (ScheduleEditViewModel) this.content, composer24, changed24);
                break;
            case 24:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed25 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The casts line up with the FoodStorageViewModel constructor, so instances built
                // with it never fail these casts.
                FoodStorageScreenKt.showNavigationEffect((FoodStorageViewModel) this.content, (NavController) this.params, composer25, changed25);
                break;
            case 25:
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed26 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Content must be a ProgramSelectionViewState and params a Function1.
                OvenAssistantScreens.NoteSection((ProgramSelectionViewState) this.content, (Function1) this.params, composer26, changed26);
                break;
            case 26:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed27 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PanelKt.PanelContent((Function2) this.content, (PowerModeSetting) this.params, composer27, changed27);
                break;
            case 27:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed28 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Content must be a Modifier and params a GradientBrush for the token background.
                PanelKt.TokenBackground((Modifier) this.content, (GradientBrush) this.params, composer28, changed28);
                break;
            case 28:
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed29 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Content must be a SurfaceContent and params a Function1 for the surface section.
                SurfaceLayout.SurfaceSection((SurfaceContent) this.content, (Function1) this.params, composer29, changed29);
                break;
            // Reached for kind 29 and any other unlisted value; content must then be a ScreenState
            // and params a Function0, so a mismatched pair fails here.
            default:
                Composer composer30 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed30 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ScreenLayout.ScreenSection((ScreenState) this.content, (Function0) this.params, composer30, changed30);
                break;
        }
        // Every branch returns Unit; the effect of the composable call is the only result.
        return Unit.INSTANCE;
    }
}
