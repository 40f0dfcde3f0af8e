package app.dispatch4;

import app.actions2.ActionViewModel;
import app.screens2.DebugProveAccessScreenKt;
import app.screens2.FridgeScreenKt;
import app.setup.AppConfig;
import app.setup.ApplianceSetupScreen;
import app.setup.ApplianceSetupState;
import app.setup.ApplianceState;
import app.setup.CategoryScreenState;
import app.setup.ConnectedSource;
import app.setup.DebugProveAccessState;
import app.setup.ManualInput;
import app.setup.MusketeerFlowSetupState;
import app.setup.OvenProgram;
import app.setup.PriceScreenState;
import app.setup.RecipeScreenState;
import app.setup.ScanScreen;
import app.setup.ScreenState;
import app.setup.SecondApplianceFound;
import app.setup.SetupPage;
import app.setup.WifiScanner;
import app.setup.WifiScreenState;
import app.ui11.ApplianceScreenKt;
import app.ui11.ApplianceScreens3;
import app.ui11.ApplianceSetupScreenKt;
import app.ui11.BarcodeScreenKt;
import app.ui11.CategorySelectorUi;
import app.ui11.CheckoutUtils;
import app.ui11.GroupRouter;
import app.ui11.ManualInputScreenKt;
import app.ui11.MapScreenKt;
import app.ui11.NetworkConfigKt;
import app.ui11.OptionUtils;
import app.ui11.PriceScreenUtils;
import app.ui11.RecipeReviewUi;
import app.ui11.RecipeScreenKt;
import app.ui11.ScreenContent;
import app.ui11.SplineInterpolator;

/* Renders the setup screen content matching the screen type selected by kind. */
public final class ContentDispatcher implements DA.o_2 {
    /**
     * Selects which screen type and renderer g uses; values 0 to 16 map to fixed branches and any
     * other value falls through to the category selector.
     */
    public final int kind;
    public final ActionViewModel target;

    public ContentDispatcher(ActionViewModel actionViewModel, int i) {
        this.kind = i;
        this.target = actionViewModel;
    }

    /**
     * Takes the screen state, the composer and the changed flags. Each branch renders only when
     * the state is the expected subtype; otherwise it draws nothing and still returns the unit
     * value.
     */
    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ApplianceSetupScreen applianceSetupScreen = (ApplianceSetupScreen) obj;
                y0.p_2 composer = (y0.p_2) obj2;
                ((Number) obj3).intValue();
                // A mismatched screen type is silently skipped rather than cast, so a wrong kind
                // yields an empty frame instead of a ClassCastException.
                if (applianceSetupScreen instanceof WifiScanner) {
                    SplineInterpolator.ScreenStateContent((WifiScanner) applianceSetupScreen, this.target, composer, 0);
                }
                return pA.C_2.a;
            case 1:
                ApplianceSetupScreen applianceSetupScreen2 = (ApplianceSetupScreen) obj;
                y0.p_2 composer2 = (y0.p_2) obj2;
                ((Number) obj3).intValue();
                if (applianceSetupScreen2 instanceof SetupPage) {
                    RecipeReviewUi.FeedbackScreen((SetupPage) applianceSetupScreen2, this.target, composer2, 0);
                }
                return pA.C_2.a;
            case 2:
                ApplianceSetupScreen programState = (ApplianceSetupScreen) obj;
                y0.p_2 composer3 = (y0.p_2) obj2;
                ((Number) obj3).intValue();
                if (programState instanceof OvenProgram) {
                    CheckoutUtils.CheckoutScreen((OvenProgram) programState, this.target, composer3, 0);
                }
                return pA.C_2.a;
            case 3:
                ApplianceSetupScreen installationState = (ApplianceSetupScreen) obj;
                y0.p_2 composer4 = (y0.p_2) obj2;
                ((Number) obj3).intValue();
                if (installationState instanceof ApplianceSetupState) {
                    ApplianceSetupScreenKt.ApplianceSetupContent((ApplianceSetupState) installationState, this.target, composer4, 0);
                }
                return pA.C_2.a;
            case 4:
                ApplianceSetupScreen screen = (ApplianceSetupScreen) obj;
                y0.p_2 composer5 = (y0.p_2) obj2;
                ((Number) obj3).intValue();
                if (screen instanceof ScreenState) {
                    ScreenContent.SetupScreenContent((ScreenState) screen, this.target, composer5, 0);
                }
                return pA.C_2.a;
            case 5:
                ApplianceSetupScreen priceScreenState = (ApplianceSetupScreen) obj;
                y0.p_2 composer6 = (y0.p_2) obj2;
                ((Number) obj3).intValue();
                if (priceScreenState instanceof PriceScreenState) {
                    PriceScreenUtils.PriceScreen((PriceScreenState) priceScreenState, this.target, composer6, 0);
                }
                return pA.C_2.a;
            case 6:
                ApplianceSetupScreen applianceSetupScreen3 = (ApplianceSetupScreen) obj;
                y0.p_2 composer7 = (y0.p_2) obj2;
                ((Number) obj3).intValue();
                // Kinds 6 and 7 both accept ApplianceState but render different composables, so
                // the two values are not interchangeable.
                if (applianceSetupScreen3 instanceof ApplianceState) {
                    ApplianceScreenKt.ApplianceScreen((ApplianceState) applianceSetupScreen3, this.target, composer7, 0);
                }
                return pA.C_2.a;
            case 7:
                ApplianceSetupScreen applianceSetupScreen4 = (ApplianceSetupScreen) obj;
                y0.p_2 composer8 = (y0.p_2) obj2;
                ((Number) obj3).intValue();
                if (applianceSetupScreen4 instanceof ApplianceState) {
                    ApplianceScreens3.ApplianceDetails((ApplianceState) applianceSetupScreen4, this.target, composer8, 0);
                }
                return pA.C_2.a;
            case 8:
                ApplianceSetupScreen debugState = (ApplianceSetupScreen) obj;
                y0.p_2 composer9 = (y0.p_2) obj2;
                ((Number) obj3).intValue();
                if (debugState instanceof DebugProveAccessState) {
                    DebugProveAccessScreenKt.DebugProveAccessScreen((DebugProveAccessState) debugState, this.target, composer9, 0);
                }
                return pA.C_2.a;
            case 9:
                ApplianceSetupScreen spec = (ApplianceSetupScreen) obj;
                y0.p_2 composer10 = (y0.p_2) obj2;
                ((Number) obj3).intValue();
                if (spec instanceof RecipeScreenState) {
                    RecipeScreenKt.RecipeScreen((RecipeScreenState) spec, this.target, composer10, 0);
                }
                return pA.C_2.a;
            case 10:
                ApplianceSetupScreen specificState = (ApplianceSetupScreen) obj;
                y0.p_2 composer11 = (y0.p_2) obj2;
                ((Number) obj3).intValue();
                if (specificState instanceof MusketeerFlowSetupState) {
                    FridgeScreenKt.MusketeerFlowScreen((MusketeerFlowSetupState) specificState, this.target, composer11, 0);
                }
                return pA.C_2.a;
            case 11:
                ApplianceSetupScreen applianceSetupScreen5 = (ApplianceSetupScreen) obj;
                y0.p_2 composer12 = (y0.p_2) obj2;
                ((Number) obj3).intValue();
                if (applianceSetupScreen5 instanceof SecondApplianceFound) {
                    GroupRouter.SecondApplianceScreen((SecondApplianceFound) applianceSetupScreen5, this.target, composer12, 0);
                }
                return pA.C_2.a;
            case 12:
                ApplianceSetupScreen usgSetupConfig = (ApplianceSetupScreen) obj;
                y0.p_2 composer13 = (y0.p_2) obj2;
                ((Number) obj3).intValue();
                if (usgSetupConfig instanceof WifiScreenState) {
                    NetworkConfigKt.WifiSetupScreen((WifiScreenState) usgSetupConfig, this.target, composer13, 0);
                }
                return pA.C_2.a;
            case 13:
                ApplianceSetupScreen spec2 = (ApplianceSetupScreen) obj;
                y0.p_2 composer14 = (y0.p_2) obj2;
                ((Number) obj3).intValue();
                if (spec2 instanceof AppConfig) {
                    OptionUtils.AppConfigScreen((AppConfig) spec2, this.target, composer14, 0);
                }
                return pA.C_2.a;
            case 14:
                ApplianceSetupScreen applianceSetupScreen6 = (ApplianceSetupScreen) obj;
                y0.p_2 composer15 = (y0.p_2) obj2;
                ((Number) obj3).intValue();
                if (applianceSetupScreen6 instanceof ConnectedSource) {
                    MapScreenKt.ConnectedSourceScreen((ConnectedSource) applianceSetupScreen6, this.target, composer15, 0);
                }
                return pA.C_2.a;
            case 15:
                ApplianceSetupScreen applianceSetupScreen7 = (ApplianceSetupScreen) obj;
                y0.p_2 composer16 = (y0.p_2) obj2;
                ((Number) obj3).intValue();
                if (applianceSetupScreen7 instanceof ScanScreen) {
                    BarcodeScreenKt.ProvisioningScreen((ScanScreen) applianceSetupScreen7, this.target, composer16, 0);
                }
                return pA.C_2.a;
            case 16:
                ApplianceSetupScreen applianceSetupScreen8 = (ApplianceSetupScreen) obj;
                y0.p_2 composer17 = (y0.p_2) obj2;
                ((Number) obj3).intValue();
                if (applianceSetupScreen8 instanceof ManualInput) {
                    ManualInputScreenKt.ManualInputScreen((ManualInput) applianceSetupScreen8, this.target, composer17, 0);
                }
                return pA.C_2.a;
            // The default branch covers every kind outside 0 to 16, so the category selector also
            // appears for an unexpected kind. It passes null as the extra argument ahead of the
            // composer.
            default:
                ApplianceSetupScreen installationState2 = (ApplianceSetupScreen) obj;
                y0.p_2 composer18 = (y0.p_2) obj2;
                ((Number) obj3).intValue();
                if (installationState2 instanceof CategoryScreenState) {
                    // Unlike the other renderers, this call takes an additional nullable argument,
                    // passed here as null.
                    CategorySelectorUi.CategorySelectorScreen((CategoryScreenState) installationState2, this.target, null, composer18, 0);
                }
                return pA.C_2.a;
        }
    }
}
