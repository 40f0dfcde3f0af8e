package app.feed.ui;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.connectivity2.LabelResolver;
import app.screens2.SearchComposablesKt;
import app.screens2.SettingsScreensKt;
import app.ui10.ButtonScreens;
import app.ui10.PelrovoHowToContent;
import app.ui10.PelrovoScreens;
import oven.waterhardness.WaterHardnessScreenKt;

/**
 * The destination screens ScreenContent shows, in the compiled form it calls them in (the nav
 * controller, then the Composer and its changed int). Kotlin compiled with the Compose plugin
 * cannot make such calls; Java hands each on to the screen's compiled form.
 */
public final class FeedScreenBridges {
    private FeedScreenBridges() {
    }

    public static void NavHostScaffold(NavHostController navController, Composer composer, int changed) {
        ButtonScreens.NavHostScaffold(navController, composer, changed);
    }

    public static void PelrovoNavScreen(NavController navController, Composer composer, int changed) {
        PelrovoScreens.PelrovoNavScreen(navController, composer, changed);
    }

    public static void HowToScaffold(NavController navController, Composer composer, int changed) {
        PelrovoHowToContent.HowToScaffold(navController, composer, changed);
    }

    public static void ReviewSettingsScreen(NavController navController, Composer composer, int changed) {
        SettingsScreensKt.ReviewSettingsScreen(navController, composer, changed);
    }

    public static void SearchScreen(NavController navController, Composer composer, int changed) {
        SearchComposablesKt.SearchScreen(navController, composer, changed);
    }

    /** A null label resolver is taken from Koin (the screen's default). */
    public static void WaterHardnessScreen(NavController navController, LabelResolver labelResolver,
                                           Composer composer, int changed) {
        WaterHardnessScreenKt.WaterHardnessScreen(navController, labelResolver, composer, changed,
                labelResolver == null ? 2 : 0);
    }
    /** app.assisted's CookingNavScreen; a null label resolver is taken from Koin (the screen's default). */
    public static void CookingNavScreen(NavController navController, LabelResolver labelResolver,
                                        Composer composer, int changed) {
        app.assisted.OverlayScreensKt.CookingNavScreen(navController, labelResolver, composer, changed,
                labelResolver == null ? 2 : 0);
    }

    /** app.screens2.DelayStartScreens' startLaterScreen. */
    public static void startLaterScreen(NavController navController, Composer composer, int changed) {
        app.screens2.DelayStartScreens.INSTANCE.startLaterScreen(navController, composer, changed);
    }
    /** The composition's view model store owner (LocalViewModelStoreOwner.current); null when none is provided. */
    public static androidx.lifecycle.ViewModelStoreOwner currentViewModelStoreOwner(Composer composer) {
        return adapters.ComposeBridge.currentViewModelStoreOwner(composer, 0);
    }
    /** The horizontal list testing page (route listHorizontalTestingPageRoute): the showcase's ListHorizontal page. */
    public static void PelrovoScreen(NavController navController, Composer composer, int changed) {
        new ShowcasePages(navController, 8).invoke(composer, 0);
    }

    /** The input testing page (route inputTestingPageRoute): the showcase's Input page. */
    public static void GoogleLinkScreen(NavController navController, Composer composer, int changed) {
        new ShowcasePages(navController, 6).invoke(composer, 0);
    }

    /** The card with switch page (route cardWithSwitchPageRoute): the showcase's "Card with switch" page. */
    public static void ButtonScreen(NavController navController, Composer composer, int changed) {
        new ShowcasePages(navController, 1).invoke(composer, 0);
    }

    /** The oven cooking screen of [viewModel] (app.ui11's CookingScreen); a null label resolver is taken from Koin. */
    public static void OvenCookingScreen(NavController navController, LabelResolver labelResolver,
                                         app.composables.OvenCookingViewModel viewModel, Composer composer, int changed) {
        app.ui11.WelveViaKt.CookingScreen(navController, labelResolver, viewModel, composer, changed,
                labelResolver == null ? 2 : 0);
    }
    /** The norteRex screen (route norteRexViewRoute, app.screens2's ProfileScreen of the NorteRex view model); the changed flags come first, as the caller passes them. */
    public static void AutoDismissScreen(int changed, NavController navController, Composer composer, boolean isAutoDismiss) {
        app.screens2.FanZoneScreenKt.ProfileScreen(navController, isAutoDismiss, composer, changed);
    }
    /** The change-country screen (app.ui11's CountryScreen; its view model from Koin, the screen's default). */
    public static void showChangeCountry(androidx.navigation.NavHostController navController, Composer composer, int changed) {
        app.ui11.ViewModelHelpersKt.CountryScreen(navController, null, composer, changed, 2);
    }

    /** The recipe optimizer's settings screen (app.screens2's optimizeSettingsRoute). */
    public static void OptimizeSettingsScreen(NavController navController, Composer composer, int changed) {
        app.screens2.OptimizeSettingsScreens.optimizeSettingsRoute(navController, composer, changed);
    }
    /** The learn-more screen (route learnMoreViewRoute: app.screens2's AcSettingsRoute, the LearnMoreViewModel's article). */
    public static void ViewDragScreen(NavController navController, Composer composer, int changed) {
        app.screens2.ArrayUtilsKt.AcSettingsRoute(navController, composer, changed);
    }

    /** The food probe's protein types screen (route assistedFoodProbeProteinTypesViewRoute: reflect's OvenAssistantRoute of the AssistedFoodProbeViewModel). */
    public static void DatePickerScreen(NavController navController, Composer composer, int changed) {
        reflect.TypeResolver.OvenAssistantRoute(navController, composer, changed);
    }

    /** The food probe's program selection screen (both assistedFoodProbeProgramSelectionViewRoute routes: app.ui11's OvenAssistantScreen of the ProgramSelectionViewModel). */
    public static void multiSelectorColumn(NavController navController, Composer composer, int changed) {
        app.ui11.OvenAssistantScreens.OvenAssistantScreen(navController, composer, changed);
    }
    /** The Welve Via settings-loading screen (both welveViaLoadSettingsViewRoute routes: app.nortevio's WelveViaLoadSettingsScreen); a null label resolver is taken from Koin (the screen's default), the second slot is unused. */
    public static void ProgramsScaffold(NavController navController, LabelResolver labelResolver, Object unused, Composer composer, int changed) {
        app.nortevio.WelveViaLoadSettingsScreenKt.WelveViaLoadSettingsScreen(navController, labelResolver, composer, changed,
                labelResolver == null ? 2 : 0);
    }
    /**
     * Index 18, the recipe optimizer's settings (route recipeOptimizerSettingsViewRoute: ScreenContent's indices 6-25 follow
     * the oven routes in the order ApplianceNavigation registers them), the same screen as index 28.
     */
    public static void CardDemoScreen(NavController navController, Composer composer, int changed) {
        OptimizeSettingsScreen(navController, composer, changed);
    }
    /**
     * Index 13, the recipe optimizer's URL screen (route recipeOptimizerUrlViewRoute, between recipeDetails and
     * assistedFoodProbeProteinTypes in the order ApplianceNavigation registers them): app.ui11's ImportRecipeScreen
     * over GarnoRiaViewModel, whose state is the RecipeOptimizerUrlViewState.
     */
    public static void ImportRecipeScreen(NavController navController, Composer composer, int changed) {
        app.ui11.RecipeScreens.INSTANCE.ImportRecipeScreen(navController, composer, changed);
    }
    /** The settings page with only the nav controller (app.ui10's GoogleLinkRouter.ShowSettingsScaffold: the top bar and the settings content). */
    public static void SettingsScreen(NavController navController, Composer composer, int changed) {
        app.ui10.GoogleLinkRouter.INSTANCE.ShowSettingsScaffold(navController, composer, changed);
    }

    /** app.assisted's overlay screen (OverlayScreens.kt's CookingNavScreen: the intro in a sheet); a null label resolver is taken from Koin. */
    public static void OverlayScreen(NavController navController, LabelResolver labelResolver, Composer composer, int changed) {
        CookingNavScreen(navController, labelResolver, composer, changed);
    }
    /** The assisted cooking programs list (both assistedCookingV2ProgramsListViewRoute routes: app.sysavan's MenuScreen.ProgramsScaffold). */
    public static void CompanionPickerScreen(NavController navController, Composer composer, int changed) {
        app.sysavan.MenuScreen.ProgramsScaffold(navController, composer, changed);
    }
    /** The Welve Via options selection screen (route welveViaOptionsSelectionViewRoute: app.welvevia.ui's WelveViaOptionsScreen); a null label resolver is taken from Koin (the screen's default). */
    public static void FanZoneScreen(NavController navController, LabelResolver labelResolver, Composer composer, int changed) {
        app.welvevia.ui.WelveViaOptionsScreenKt.WelveViaOptionsScreen(navController, labelResolver, composer, changed,
                labelResolver == null ? 2 : 0);
    }
}
