/*
 * Composable content for the appliance setup flow. Each instance holds a view model and a kind,
 * and invoke receives a screen object, a Composer and changed flags. The kind sets which screen
 * subtype is expected. If the object is that subtype, the matching screen composable is drawn with
 * the view model; otherwise nothing is emitted and Unit is returned. The changed flags are read
 * but never passed on, so every screen composable is called with 0 and does its own change checks.
 */
package app.dispatch4;

import app.actions2.ActionViewModel;
import app.screens2.DebugProveAccessScreenKt;
import app.dispatch4.SetupScreenBridges.FridgeScreenKt;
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
import app.dispatch4.SetupScreenBridges.ApplianceScreenKt;
import app.dispatch4.SetupScreenBridges.ApplianceScreens3;
import app.dispatch4.SetupScreenBridges.ApplianceSetupScreenKt;
import app.ui11.BarcodeScreenKt;
import app.dispatch4.SetupScreenBridges.CategorySelectorUi;
import app.dispatch4.SetupScreenBridges.CheckoutUtils;
import app.ui11.GroupRouter;
import app.dispatch4.SetupScreenBridges.ManualInputScreenKt;
import app.dispatch4.SetupScreenBridges.MapScreenKt;
import app.ui11.NetworkConfigKt;
import app.ui11.OptionUtils;
import app.dispatch4.SetupScreenBridges.PriceScreenUtils;
import app.ui11.RecipeReviewUi;
import app.dispatch4.SetupScreenBridges.RecipeScreenKt;
import app.dispatch4.SetupScreenBridges.ScreenContent;
import app.ui11.SplineInterpolator;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/* Renders the setup screen content matching the screen type selected by kind. */
public final class ContentDispatcher implements Function3 {
    /**
     * Values 0 to 16 each select a fixed screen. Any other value, including a negative one,
     * selects the category selector.
     */
    public final int kind;
    /**
     * View model passed to every screen composable. It is shared by all kinds and not null-checked
     * here.
     */
    public final ActionViewModel target;

    public ContentDispatcher(ActionViewModel actionViewModel, int i) {
        this.kind = i;
        this.target = actionViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The cast comes before the type test, so an argument that is not an
                // ApplianceSetupScreen throws ClassCastException instead of drawing nothing. Case
                // 4 and the default case avoid this by keeping the argument as Object.
                ApplianceSetupScreen applianceSetupScreen = (ApplianceSetupScreen) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                // Example: with kind 0, a WifiScanner draws its screen, while a SetupPage passed
                // here draws nothing and returns Unit.
                if (applianceSetupScreen instanceof WifiScanner) {
                    SplineInterpolator.ScreenStateContent((WifiScanner) applianceSetupScreen, this.target, composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                ApplianceSetupScreen applianceSetupScreen2 = (ApplianceSetupScreen) obj;
                Composer composer2 = (Composer) obj2;
                ((Number) obj3).intValue();
                // Kind 1 sends a SetupPage to the feedback screen; any other subtype is ignored.
                if (applianceSetupScreen2 instanceof SetupPage) {
                    RecipeReviewUi.FeedbackScreen((SetupPage) applianceSetupScreen2, this.target, composer2, 0);
                }
                return Unit.INSTANCE;
            case 2:
                ApplianceSetupScreen programState = (ApplianceSetupScreen) obj;
                Composer composer3 = (Composer) obj2;
                ((Number) obj3).intValue();
                // An OvenProgram state is drawn through CheckoutScreen, not through a program
                // screen.
                if (programState instanceof OvenProgram) {
                    CheckoutUtils.CheckoutScreen((OvenProgram) programState, this.target, composer3, 0);
                }
                return Unit.INSTANCE;
            case 3:
                ApplianceSetupScreen installationState = (ApplianceSetupScreen) obj;
                Composer composer4 = (Composer) obj2;
                ((Number) obj3).intValue();
                if (installationState instanceof ApplianceSetupState) {
                    ApplianceSetupScreenKt.ApplianceSetupContent((ApplianceSetupState) installationState, this.target, composer4, 0);
                }
                return Unit.INSTANCE;
            case 4:
                // The argument stays Object, so any value is accepted and one that is not a
                // ScreenState simply draws nothing.
                Object screen = obj;
                Composer composer5 = (Composer) obj2;
                ((Number) obj3).intValue();
                if (screen instanceof ScreenState) {
                    ScreenContent.SetupScreenContent((ScreenState) screen, this.target, composer5, 0);
                }
                return Unit.INSTANCE;
            case 5:
                ApplianceSetupScreen priceScreenState = (ApplianceSetupScreen) obj;
                Composer composer6 = (Composer) obj2;
                ((Number) obj3).intValue();
                // Only a PriceScreenState reaches PriceScreen; other setup screen subtypes fall
                // through to Unit.
                if (priceScreenState instanceof PriceScreenState) {
                    PriceScreenUtils.PriceScreen((PriceScreenState) priceScreenState, this.target, composer6, 0);
                }
                return Unit.INSTANCE;
            case 6:
                ApplianceSetupScreen applianceSetupScreen3 = (ApplianceSetupScreen) obj;
                Composer composer7 = (Composer) obj2;
                ((Number) obj3).intValue();
                // Kind 7 checks for the same ApplianceState type but draws ApplianceDetails
                // instead of ApplianceScreen. The caller's kind, not the state, decides between
                // the two.
                if (applianceSetupScreen3 instanceof ApplianceState) {
                    ApplianceScreenKt.ApplianceScreen((ApplianceState) applianceSetupScreen3, this.target, composer7, 0);
                }
                return Unit.INSTANCE;
            case 7:
                ApplianceSetupScreen applianceSetupScreen4 = (ApplianceSetupScreen) obj;
                Composer composer8 = (Composer) obj2;
                ((Number) obj3).intValue();
                // Shares its state type with kind 6; the two differ only in the composable they
                // call.
                if (applianceSetupScreen4 instanceof ApplianceState) {
                    ApplianceScreens3.ApplianceDetails((ApplianceState) applianceSetupScreen4, this.target, composer8, 0);
                }
                return Unit.INSTANCE;
            case 8:
                ApplianceSetupScreen debugState = (ApplianceSetupScreen) obj;
                Composer composer9 = (Composer) obj2;
                ((Number) obj3).intValue();
                // The debug access screen is drawn only for DebugProveAccessState. This class adds
                // no other check before it.
                if (debugState instanceof DebugProveAccessState) {
                    DebugProveAccessScreenKt.DebugProveAccessScreen((DebugProveAccessState) debugState, this.target, composer9, 0);
                }
                return Unit.INSTANCE;
            case 9:
                ApplianceSetupScreen spec = (ApplianceSetupScreen) obj;
                Composer composer10 = (Composer) obj2;
                ((Number) obj3).intValue();
                if (spec instanceof RecipeScreenState) {
                    RecipeScreenKt.RecipeScreen((RecipeScreenState) spec, this.target, composer10, 0);
                }
                return Unit.INSTANCE;
            case 10:
                ApplianceSetupScreen specificState = (ApplianceSetupScreen) obj;
                Composer composer11 = (Composer) obj2;
                ((Number) obj3).intValue();
                // A MusketeerFlowSetupState is drawn by the MusketeerFlowScreen in FridgeScreenKt.
                if (specificState instanceof MusketeerFlowSetupState) {
                    FridgeScreenKt.MusketeerFlowScreen((MusketeerFlowSetupState) specificState, this.target, composer11, 0);
                }
                return Unit.INSTANCE;
            case 11:
                ApplianceSetupScreen applianceSetupScreen5 = (ApplianceSetupScreen) obj;
                Composer composer12 = (Composer) obj2;
                ((Number) obj3).intValue();
                if (applianceSetupScreen5 instanceof SecondApplianceFound) {
                    GroupRouter.SecondApplianceScreen((SecondApplianceFound) applianceSetupScreen5, this.target, composer12, 0);
                }
                return Unit.INSTANCE;
            case 12:
                ApplianceSetupScreen usgSetupConfig = (ApplianceSetupScreen) obj;
                Composer composer13 = (Composer) obj2;
                ((Number) obj3).intValue();
                // Kind 12 passes a WifiScreenState to the network setup screen, which is separate
                // from kind 0's WifiScanner screen.
                if (usgSetupConfig instanceof WifiScreenState) {
                    NetworkConfigKt.WifiSetupScreen((WifiScreenState) usgSetupConfig, this.target, composer13, 0);
                }
                return Unit.INSTANCE;
            case 13:
                ApplianceSetupScreen spec2 = (ApplianceSetupScreen) obj;
                Composer composer14 = (Composer) obj2;
                ((Number) obj3).intValue();
                if (spec2 instanceof AppConfig) {
                    OptionUtils.AppConfigScreen((AppConfig) spec2, this.target, composer14, 0);
                }
                return Unit.INSTANCE;
            case 14:
                ApplianceSetupScreen applianceSetupScreen6 = (ApplianceSetupScreen) obj;
                Composer composer15 = (Composer) obj2;
                ((Number) obj3).intValue();
                if (applianceSetupScreen6 instanceof ConnectedSource) {
                    MapScreenKt.ConnectedSourceScreen((ConnectedSource) applianceSetupScreen6, this.target, composer15, 0);
                }
                return Unit.INSTANCE;
            case 15:
                ApplianceSetupScreen applianceSetupScreen7 = (ApplianceSetupScreen) obj;
                Composer composer16 = (Composer) obj2;
                ((Number) obj3).intValue();
                // Calls ProvisioningScreen with flags 0, whereas RoutedContent passes forced
                // restart flags to the same composable.
                if (applianceSetupScreen7 instanceof ScanScreen) {
                    BarcodeScreenKt.ProvisioningScreen((ScanScreen) applianceSetupScreen7, this.target, composer16, 0);
                }
                return Unit.INSTANCE;
            case 16:
                ApplianceSetupScreen applianceSetupScreen8 = (ApplianceSetupScreen) obj;
                Composer composer17 = (Composer) obj2;
                ((Number) obj3).intValue();
                if (applianceSetupScreen8 instanceof ManualInput) {
                    ManualInputScreenKt.ManualInputScreen((ManualInput) applianceSetupScreen8, this.target, composer17, 0);
                }
                return Unit.INSTANCE;
            default:
                // Reached for kind 17 and any unlisted kind. The argument stays Object, so a wrong
                // type draws nothing rather than throwing.
                Object installationState2 = obj;
                Composer composer18 = (Composer) obj2;
                ((Number) obj3).intValue();
                if (installationState2 instanceof CategoryScreenState) {
                    // The third argument is passed as null, and CategorySelectorScreen receives it
                    // unchanged.
                    CategorySelectorUi.CategorySelectorScreen((CategoryScreenState) installationState2, this.target, null, composer18, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
