/*
 * Holds one composable call as data so Compose can restart it: kind picks one of thirty branches,
 * the three Object slots hold that screen's arguments, and changed holds the caller's change
 * flags. When the runtime invokes it with a composer, invoke casts the slots back to the types the
 * chosen screen expects and calls it with adjusted flags, returning Unit. The slots carry no type,
 * so the pairing of kind with slot contents is kept only by whoever constructs the object.
 */
package app.navigation;

import app.listitem.TrailingLabel;
import app.listitem.TrailingIcon;

import careadvisor.CareAdvisorScreens;

import advisor.ui.AdvisorState;
import advisor.ui.AdvisorStep;
import advisor.ui.CareAdvisorViewModel;

import app.api.TextKey;
import app.appliance5.DishProgramAssistantViewModel;
import app.welvevia.search.WelveViaSearchViewState;
import app.welvevia.search.ViewStateCallbacks;
import app.nortevio.CookingNavState;
import app.brightness.HoodModel;
import app.button.ButtonStyle;
import app.button.ButtonSize;
import app.capabilities2.WellbeingAc;
import app.care.cleaning.CleaningStep;
import app.care.cleaning.DrainFilterGuideViewModel;
import app.connectivity2.LabelResolver;
import app.feed.ui.PageState;
import app.hood2.HoodApplianceSoundViewState2;
import app.hood2.ProvisioningViewModel;
import app.navigation12.ScreenComposables;
import app.navigation2.AppNavigationHandler;
import app.navigation2.HomeNavState;
import app.screens2.ApplianceScreens;
import app.screens2.ConsentScreens3;
import app.screens2.ScreenHelpers2;
import app.screens2.SearchComposablesKt;
import app.screens2.SettingsSection;
import app.screens2.SheetRouter;
import app.screens2.SoundSettingsComposables;
import app.screens2.TextFieldScreens;
import app.screens2.TimerScreens2;
import app.snackbar.SnackbarController;
import app.ui10.PelrovoScreens;
import app.ui10.ButtonScreens;
import app.ui10.ContentRendererKt;
import app.ui10.CoroutineUtils;
import app.ui10.NavScreenKt2;
import app.ui10.NavScreens;
import app.ui10.RoutineScreenComposables;
import app.warranty.interstitial.WarrantyInterstitialViewModel;
import cleaning.ApplianceWrapper;
import welvevia.WelveViaCategory;
import app.ui11.PelroVoScreens;
import app.ui11.FirmwareVersionKt;
import app.ui11.ProductInfoScreensKt;
import caldatia.StringChunker;
import app.ui11.TextCodec;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import ota.ApplianceOtaState;
import app.product.ProductLine;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostState;
import warranty.WarrantyEventBase;
import wellbeing.ListItemState;
import wellbeing.WellbeingDehumidifier;
import wellbeing.WellbeingPurifier;
import wellbeing.WellbeingPurifierA5A7;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FillElementCompanion implements Function2 {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own case and every other value,
     * including negatives, falls to StringChunker.CleaningStepScreen.
     */
    public final int kind;
    /**
     * Change flags from the original call; invoke ORs in 1 before passing them on, so a stored 6
     * becomes 7 and a stored 7 stays 7.
     */
    public final int changed;
    /**
     * First, second and third argument slots; their types depend on kind, and a wrong type
     * surfaces as ClassCastException only when the runtime invokes this object.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The first int is the change flags and the second is kind, the reverse of the field order, so
     * swapping them at a call site picks the wrong screen without any compile error.
     */
    public FillElementCompanion(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = i;
    }

    /**
     * Dedicated form for kind 1: the view model goes to third, the NavController to first and the
     * step to second, which is the layout case 1 casts back.
     */
    public FillElementCompanion(CareAdvisorViewModel careAdvisorViewModel, NavController navController, AdvisorStep advisorStep, int i) {
        this.kind = 1;
        this.third = careAdvisorViewModel;
        this.first = navController;
        this.second = advisorStep;
        this.changed = i;
    }

    // Re-invokes the composable selected by kind with the stored arguments and updated change flags.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // The runtime's second argument is the boxed int; each branch unboxes it but ignores the
        // value, so a null here throws NullPointerException before any screen runs.
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                // Setting the lowest bit and normalising through updateChangedFlags is the same in
                // every branch; only the target function and the casts differ.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Slot order matches the call order here: state, snackbar controller, then view
                // model.
                CareAdvisorScreens.CareAdvisorContent((AdvisorState) this.first, (SnackbarController) this.second, (CareAdvisorViewModel) this.third, composer, flags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Unlike case 0, the view model sits in third but is passed as the first argument.
                ScreenComposables.showScreen((CareAdvisorViewModel) this.third, (NavController) this.first, (AdvisorStep) this.second, composer, flags2);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SoundSettingsComposables.ApplianceSoundsContent((LabelResolver) this.first, (HoodApplianceSoundViewState2) this.second, (ProvisioningViewModel) this.third, composer, flags3);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // NavHostController is required in first, a narrower type than the NavController
                // other kinds accept, so a plain NavController stored for kind 3 fails the cast.
                ScreenHelpers2.HomeScreen((NavHostController) this.first, (HomeNavState) this.second, (AppNavigationHandler) this.third, composer, flags4);
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ApplianceScreens.NavigationScreen((NavController) this.first, (String) this.second, (TextCodec) this.third, composer, flags5);
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                int flags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingsSection.ProgramAssistantSettings((LabelResolver) this.first, (DishProgramAssistantViewModel) this.second, (NavController) this.third, composer, flags6);
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                int flags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextFieldScreens.TextFieldRow((LabelResolver) this.first, (String) this.second, (Function1) this.third, composer, flags7);
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                int flags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Cases 7, 10 and 18 all take a WellbeingAc in first but differ in what second and
                // third hold, so switching kind for the same appliance also means changing those
                // two slots.
                SheetRouter.AcSheetContent((WellbeingAc) this.first, (NavController) this.second, (Function0) this.third, composer, flags8);
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                int flags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ConsentScreens3.ConsentsContactInfoContent((LabelResolver) this.first, (TextKey) this.second, (String) this.third, composer, flags9);
                return Unit.INSTANCE;
            case 9:
                num.intValue();
                int flags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Modifier is in first here but in second for cases 27 and 28, so slot positions
                // are not consistent across kinds.
                SearchComposablesKt.ResultItem((Modifier) this.first, (WelveViaCategory) this.second, (Function0) this.third, composer, flags10);
                return Unit.INSTANCE;
            case 10:
                num.intValue();
                int flags11 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TimerScreens2.TimerSheetContent((WellbeingAc) this.first, (Function0) this.second, (Function1) this.third, composer, flags11);
                return Unit.INSTANCE;
            case 11:
                num.intValue();
                int flags12 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NavScreens.showTopBar((NavController) this.first, (ProductLine) this.second, (String) this.third, composer, flags12);
                return Unit.INSTANCE;
            case 12:
                num.intValue();
                int flags13 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ContentRendererKt.renderHeader((String) this.first, (TrailingLabel) this.second, (TrailingIcon) this.third, composer, flags13);
                return Unit.INSTANCE;
            case 13:
                num.intValue();
                int flags14 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoutineScreenComposables.ViewStateContent((ViewStateCallbacks) this.first, (WelveViaSearchViewState) this.second, (SoftwareKeyboardController) this.third, composer, flags14);
                return Unit.INSTANCE;
            case 14:
                num.intValue();
                int flags15 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // NavController is in first for kinds 1, 4, 11, 14, 15 and the default, but in
                // second for kind 7 and in third for kind 5.
                CoroutineUtils.WarrantyInterstitialScreen((NavController) this.first, (WarrantyInterstitialViewModel) this.second, (String) this.third, composer, flags15);
                return Unit.INSTANCE;
            case 15:
                num.intValue();
                int flags16 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // LabelResolver is in third here, while kinds 2, 5, 6 and 8 put it in first and
                // kinds 18 to 26 in second.
                NavScreenKt2.NavigationScaffold((NavController) this.first, (CookingNavState) this.second, (LabelResolver) this.third, composer, flags16);
                return Unit.INSTANCE;
            case 16:
                num.intValue();
                int flags17 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonScreens.SizedButtons((ButtonStyle) this.first, (PageState) this.second, (ButtonSize) this.third, composer, flags17);
                return Unit.INSTANCE;
            case 17:
                num.intValue();
                int flags18 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Both second and third are Function0, so storing them in swapped order still
                // casts without error but hands each callback to the other parameter.
                PelrovoScreens.TwoLineButtons((String) this.first, (Function0) this.second, (Function0) this.third, composer, flags18);
                return Unit.INSTANCE;
            case 18:
                num.intValue();
                int flags19 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Cases 18 to 24 share one shape, a device model in first, a LabelResolver in
                // second and a Function1 in third, each feeding a different FirmwareVersionKt
                // function chosen by that model type.
                FirmwareVersionKt.showAcFirmwareVersions((WellbeingAc) this.first, (LabelResolver) this.second, (Function1) this.third, composer, flags19);
                return Unit.INSTANCE;
            case 19:
                num.intValue();
                int flags20 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FirmwareVersionKt.showA9FirmwareVersion((WellbeingPurifier) this.first, (LabelResolver) this.second, (Function1) this.third, composer, flags20);
                return Unit.INSTANCE;
            case 20:
                num.intValue();
                int flags21 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FirmwareVersionKt.showHoodFirmwareVersions((HoodModel) this.first, (LabelResolver) this.second, (Function1) this.third, composer, flags21);
                return Unit.INSTANCE;
            case 21:
                num.intValue();
                int flags22 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FirmwareVersionKt.showAspenFirmwareVersions((WellbeingPurifierA5A7) this.first, (LabelResolver) this.second, (Function1) this.third, composer, flags22);
                return Unit.INSTANCE;
            case 22:
                num.intValue();
                int flags23 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FirmwareVersionKt.showMidasFirmwareVersions((ApplianceWrapper) this.first, (LabelResolver) this.second, (Function1) this.third, composer, flags23);
                return Unit.INSTANCE;
            case 23:
                num.intValue();
                int flags24 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FirmwareVersionKt.showDehumidifierModelNumber((WellbeingDehumidifier) this.first, (LabelResolver) this.second, (Function1) this.third, composer, flags24);
                return Unit.INSTANCE;
            case 24:
                num.intValue();
                int flags25 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FirmwareVersionKt.showRvcFirmwareVersion((ListItemState) this.first, (LabelResolver) this.second, (Function1) this.third, composer, flags25);
                return Unit.INSTANCE;
            case 25:
                num.intValue();
                int flags26 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Cases 25 and 26 keep the LabelResolver in second but take a Function0 rather
                // than a Function1 in third.
                ProductInfoScreensKt.FirmwareUpdateCard((ApplianceOtaState) this.first, (LabelResolver) this.second, (Function0) this.third, composer, flags26);
                return Unit.INSTANCE;
            case 26:
                num.intValue();
                int flags27 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProductInfoScreensKt.WarrantyContent((WarrantyEventBase) this.first, (LabelResolver) this.second, (Function0) this.third, composer, flags27);
                return Unit.INSTANCE;
            case 27:
                num.intValue();
                int flags28 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Cases 27 and 28 both take a Function3 in third, but 27 expects a
                // SnackbarHostState in first and 28 a SnackbarData, so the two kinds are not
                // interchangeable.
                PelroVoScreens.SnackbarHostContent((SnackbarHostState) this.first, (Modifier) this.second, (Function3) this.third, composer, flags28);
                return Unit.INSTANCE;
            case 28:
                num.intValue();
                int flags29 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PelroVoScreens.ShowSnackbarMessages((SnackbarData) this.first, (Modifier) this.second, (Function3) this.third, composer, flags29);
                return Unit.INSTANCE;
            default:
                // Reached for kind 29 and any value outside 0 to 28, so an out-of-range kind still
                // casts its slots as a NavController, a DrainFilterGuideViewModel and a
                // CleaningStep and throws ClassCastException if they are anything else.
                num.intValue();
                int flags30 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StringChunker.CleaningStepScreen((NavController) this.first, (DrainFilterGuideViewModel) this.second, (CleaningStep) this.third, composer, flags30);
                return Unit.INSTANCE;
        }
    }
}
