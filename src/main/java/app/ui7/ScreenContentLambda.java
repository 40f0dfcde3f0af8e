/*
 * Restartable composable callback that stores three arguments and a change-flag word. On invoke it
 * casts the arguments to the types that one screen-level composable expects and calls it. The kind
 * chosen at construction selects among 29 explicit cases and a default, so one class stands in for
 * thirty different calls. The generic constructor accepts any kind with any three values, while
 * the second constructor fixes kind 4. Every branch passes on the composer it is given and returns
 * Unit.
 */
package app.ui7;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import app.appliance.ui.ChillDrinksViewState;
import app.appliance.ui.ScannerViewModelBase;
import app.appliance21.OvenExpandedCameraSnapshotViewState;
import app.boost2.ModeViewModel;
import app.coldstorage.BoostMode;
import app.connectivity2.LabelResolver;
import app.feed12.FeedItem;
import app.ui7.ScreenContentBridges.HomeFeedScreen;
import feed.model.Feed;
import app.feed8.ItemLoader;
import app.feed8.SectionLoader;
import app.home.product.HomeProduct;
import app.home.product.SmallProduct;
import app.map.TileProvider;
import app.map.cleaning.CleaningData;
import app.navigation12.NavigationScreens;
import stubs.ViewModelStub;
import app.screens2.CheckoutScreens;
import app.screens2.ScreenContentKt;
import app.setup.CategoryScreenState;
import app.ui11.LocationScreenState;
import app.size.Size2;
import app.snackbar.SnackbarController;
import app.ui7.ScreenContentBridges.ApplianceScreens;
import app.ui10.ButtonComposables;
import app.ui10.ScreenMetrics;
import app.ui10.CavityComposables;
import app.ui10.ColdStorageComposables;
import app.ui7.ScreenContentBridges.ExpandedCameraComposables;
import app.ui7.ScreenContentBridges.FeedItemComposeKt;
import app.ui7.ScreenContentBridges.FeedScreens;
import app.ui7.ScreenContentBridges.ScreenComposables;
import app.ui11.BarcodeScreenKt;
import app.ui7.ScreenContentBridges.CategorySelectorUi;
import app.ui7.ScreenContentBridges.DescriptionParser;
import app.ui11.FeedHelpers;
import app.ui11.FoodStorageScreenKt;
import app.ui7.ScreenContentBridges.ModelSelectorHelpers;
import app.ui7.ScreenContentBridges.NavHostScreens;
import app.ui11.PizzaScreenKt;
import app.ui7.ScreenContentBridges.ProductCardContent;
import app.ui7.ScreenContentBridges.ResourceScreens;
import app.ui11.UiHelpersKt;
import appliance.oven.CavityPosition;
import cleaning.ApplianceWrapper;
import kotlin.Unit;
import sanity.model.ArticleData;
import topbar.TopBarType;
import androidx.compose.material3.SnackbarHostState;
import wellbeing.Identifier;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;
import ui.button.StableButtonData;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own call, and every other
     * value, negative or large, reaches the default FilterCodeSection call.
     */
    public final int kind;
    /**
     * Change-flag word for the target. invoke sets its lowest bit and runs it through
     * updateChangedFlags before forwarding it.
     */
    public final int rawOneLineHeight;
    /**
     * Second argument of the target call. Its expected type depends on kind, for example a
     * TopBarType in case 0 and a String in case 8.
     */
    public final Object second;
    public final Object third;
    /**
     * First argument of the target call. Nothing is checked at construction, so a value of the
     * wrong type for its kind only fails, with ClassCastException, when invoke runs.
     */
    public final Object first;

    /**
     * Generic constructor. The caller must pair kind with first, second and third values of the
     * types that branch casts to, since nothing is validated here.
     */
    public ScreenContentLambda(int rawOneLineHeight, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.rawOneLineHeight = rawOneLineHeight;
    }

    /**
     * Fixes kind 4 and takes the two functions in third-then-second order. That is the order case
     * 4 passes them to ChillDrinksBody, so each function reaches the position in which the caller
     * gave it.
     */
    public ScreenContentLambda(ChillDrinksViewState first, Function1 third, Function1 second, int rawOneLineHeight) {
        this.kind = 4;
        this.first = first;
        this.third = third;
        this.second = second;
        this.rawOneLineHeight = rawOneLineHeight;
    }

    /**
     * Called with the composer and a changed-flags Integer. The Integer is only cast as a type
     * check and its value is unused; the stored rawOneLineHeight is forwarded instead.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Each branch casts the stored fields in first, second, third order, except case 4. A null
        // field passes every cast and reaches the target unchanged.
        switch (kind) {
            case 0:
                ScreenContentKt.topBarSection((Modifier) this.first, (TopBarType) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 1:
                // Case 1 names the controller in a local before the call; this behaves the same as
                // casting inline.
                NavController navController = (NavController) this.first;
                ScreenContentKt.navigationHost(navController, (SnackbarHostState) this.second, (ViewModelStub) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 2:
                // Cases 2, 3, 5 and 13 take the NavController from second rather than first, after
                // a view model in first.
                CheckoutScreens.ColdStorageBoostScreen((ActionViewModel) this.first, (NavController) this.second, (BoostMode) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 3:
                CheckoutScreens.HandleStateEvents((ModeViewModel) this.first, (NavController) this.second, (SnackbarController) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 4:
                ColdStorageComposables.ChillDrinksBody((ChillDrinksViewState) this.first, (Function1) this.third, (Function1) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 5:
                ColdStorageComposables.HandleEffects((ScannerViewModelBase) this.first, (NavController) this.second, (SnackbarController) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 6:
                ExpandedCameraComposables.ExpandedCameraOverlay((LabelResolver) this.first, (OvenExpandedCameraSnapshotViewState) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 7:
                ApplianceScreens.HistoryContainer((TileProvider) this.first, (ApplianceWrapper) this.second, (CleaningData) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 8:
                // Both strings come from second and third in that order, so swapping them at
                // construction swaps their roles in TotalAreaSection.
                ScreenComposables.TotalAreaSection((LabelResolver) this.first, (String) this.second, (String) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 9:
                ScreenComposables.ChartsContent((Identifier) this.first, (String) this.second, (LabelResolver) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 10:
                // The first value must be an ArrayList itself; any other List implementation fails
                // this cast, unlike cases 22 and 28, which accept any List.
                CavityComposables.CavityPositionList((ArrayList) this.first, (CavityPosition) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 11:
                // Two StableButtonData values fill second and third, so swapping them at
                // construction swaps the values handed to StableButtonPair.
                ButtonComposables.StableButtonPair((Modifier) this.first, (StableButtonData) this.second, (StableButtonData) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 12:
                FeedItemComposeKt.ActionButton((NavController) this.first, (LabelResolver) this.second, (String) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 13:
                FeedItemComposeKt.ActionBanner((ActionViewModel) this.first, (NavController) this.second, (FeedItem) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 14:
                FeedScreens.FeedList((Feed) this.first, (LabelResolver) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 15:
                HomeFeedScreen.HomeFeedContent((NavController) this.first, (ActionViewModel) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 16:
                // Cases 16 and 17 share the Modifier and HomeProduct positions and differ only in
                // third: a LabelResolver here and a Function1 in case 17.
                ProductCardContent.renderNameRow((Modifier) this.first, (HomeProduct) this.second, (LabelResolver) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 17:
                ProductCardContent.renderSelectable((Modifier) this.first, (HomeProduct) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 18:
                ModelSelectorHelpers.ProductCard((Modifier) this.first, (SmallProduct) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 19:
                ResourceScreens.HomeScreen((NavController) this.first, (LabelResolver) this.second, (SectionLoader) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 20:
                DescriptionParser.DescriptionText((Modifier) this.first, (String) this.second, (Size2) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 21:
                FeedHelpers.TopNavBar((NavController) this.first, (String) this.second, (ItemLoader) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 22:
                // Third must be a Function2; this is the only case in the switch that expects a
                // two-argument function.
                PizzaScreenKt.PizzaRecipeList((LabelResolver) this.first, (List) this.second, (Function2) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 23:
                CategorySelectorUi.CategorySelectorScreen((CategoryScreenState) this.first, (ActionViewModel) this.second, (ScreenMetrics) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 24:
                CategorySelectorUi.CategorySelectorContent((CategoryScreenState) this.first, (LabelResolver) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 25:
                // Here and in case 26, third holds a no-argument Function0 that is passed on
                // rather than invoked.
                BarcodeScreenKt.TextWithButton((String) this.first, (String) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 26:
                UiHelpersKt.showLocationScreen((LocationScreenState) this.first, (ActionViewModel) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 27:
                // Needs a NavHostController specifically; a plain NavController in first fails
                // this cast, while the other cases accept any NavController.
                NavHostScreens.showTitledHost((NavHostController) this.first, (String) this.second, (String) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            case 28:
                FoodStorageScreenKt.showPackSection((ArticleData) this.first, (List) this.second, (String) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
            // Reached by kind 29 and by any value outside 0 to 28, so an unexpected kind renders
            // FilterCodeSection or fails a cast rather than doing nothing.
            default:
                NavigationScreens.FilterCodeSection((SnackbarHostState) this.first, (String) this.second, (String) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1));
                return Unit.INSTANCE;
        }
    }
}
