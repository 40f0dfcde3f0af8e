package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function3;

import app.care.actions.CareViewModel;
import app.feed.ui.ShowcasePages;
import product.ProductViewModel;
import app.feed.nav.FormScreens;
import app.screens2.CalleTecScreens2;
import app.screens2.NavigationHelpersKt;
import app.ui10.UiHelpers3Kt;
import app.ui10.PelrovoScreens2;
import app.ui11.CareNavigation;
import app.ui11.ResourceScreens;
import app.screens2.UiHelpers;
import app.ui.ac.AcScreens;
import app.ui10.TankScreens;
import wellbeing.SensorType;

/**
 * The screens' composables as NavDestinationContent calls them, in their compiled form (with the
 * Composer and the changed flags): Kotlin compiled with the Compose plugin cannot make such calls,
 * Java can. Each method hands on unchanged.
 */
public final class NavDestinationBridge {
    private NavDestinationBridge() {
    }

    public static void navigateToNerdView(NavController navController, SensorType valueType, String applianceId, Composer composer, int changed) {
        UiHelpers.navigateToNerdView(navController, valueType, applianceId, composer, changed);
    }

    /** The changed flags come first here, as the caller passes them. */
    public static void showExpandedView(int changed, NavController navController, String applianceId, Composer composer) {
        AcScreens.showExpandedView(navController, applianceId, composer, changed);
    }

    public static void showTopNavBar(NavController navController, Composer composer, int changed) {
        AcScreens.showTopNavBar(navController, composer, changed);
    }

    public static void FormNavHost(NavController navController, Composer composer, int changed) {
        FormScreens.INSTANCE.FormNavHost(navController, composer, changed);
    }

    public static void SaveCancelScaffold(NavController navController, Composer composer, int changed) {
        TankScreens.INSTANCE.SaveCancelScaffold(navController, composer, changed);
    }

    /** The care screens' frame: [content] gets the view model's appliance once there is one. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void RenderContent(CareViewModel viewModel, Function3 content, Composer composer, int changed) {
        CareNavigation.RenderContent(viewModel, content, composer, changed);
    }

    public static void ApplianceScreen(NavController navController, String applianceId, int menuIndex, Composer composer, int changed) {
        CalleTecScreens2.ApplianceScreen(navController, applianceId, menuIndex, composer, changed);
    }

    public static void AppScaffold(NavHostController navController, Composer composer, int changed) {
        ResourceScreens.AppScaffold(navController, composer, changed);
    }

    public static void PelrovoNavHost(NavController navController, Composer composer, int changed) {
        PelrovoScreens2.PelrovoNavHost(navController, composer, changed);
    }

    /** The changed flags come first here, as the caller passes them. */
    public static void DrainInstructionsScreen(int changed, NavController navController, String applianceId, Composer composer) {
        NavigationHelpersKt.DrainInstructionsScreen(navController, applianceId, composer, changed);
    }

    public static void ApplianceScreen(NavController navController, Composer composer, int changed) {
        NavigationHelpersKt.ApplianceScreen(navController, composer, changed);
    }

    public static void FavoritesScreen(NavController navController, Composer composer, int changed) {
        UiHelpers3Kt.FavoritesScreen(navController, composer, changed);
    }
    /**
     * The design-system testing pages (the debug menu's routes), each drawn by the showcase page of
     * its component: radio list items, cards, headline sections, favourites cards, scalable images,
     * the light intensity picker and list items.
     */
    public static void DisplayMenuScreen(NavController navController, Composer composer, int changed) {
        new ShowcasePages(navController, 11).invoke(composer, 0);
    }

    public static void SettingsScreen(NavController navController, Composer composer, int changed) {
        new ShowcasePages(navController, 2).invoke(composer, 0);
    }

    public static void ContainerScreen(NavController navController, Composer composer, int changed) {
        new ShowcasePages(navController, 5).invoke(composer, 0);
    }

    public static void showContainer(NavController navController, Composer composer, int changed) {
        new ShowcasePages(navController, 4).invoke(composer, 0);
    }

    public static void ShowPlaceholderScreen(NavController navController, Composer composer, int changed) {
        new ShowcasePages(navController, 12).invoke(composer, 0);
    }

    public static void createLazyItem(NavController navController, Composer composer, int changed) {
        new ShowcasePages(navController, 7).invoke(composer, 0);
    }

    public static void LabelScreenScaffold(NavController navController, Composer composer, int changed) {
        new ShowcasePages(navController, 9).invoke(composer, 0);
    }
    /** The OCP appliance expanded view's top bar, for its view model. */
    public static void ShowTopBar(ProductViewModel viewModel, NavController navController, Composer composer, int changed) {
        ProductTopBarKt.ProductTopBar(viewModel, navController, composer, 0);
    }
}
