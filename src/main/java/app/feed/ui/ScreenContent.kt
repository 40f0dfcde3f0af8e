/*
 * Composable body for navigation destinations, with index choosing which screen to emit into the
 * composer. Every branch passes the shared host controller. Some branches first read string
 * arguments from the back-stack entry, and index 25 first resolves an OvenCookingViewModel from
 * the current ViewModelStoreOwner and Koin scope. The slide and receiver parameters are never
 * read, and each screen is called with 0 as its last integer argument.
 */
package app.feed.ui
import app.actions2.ActionViewModel

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.feed.ui.FeedScreenBridges.CompanionPickerScreen
import app.composables.OvenCookingViewModel
import app.feed.ui.FeedScreenBridges.CookingNavScreen
import app.feed.ui.FeedScreenBridges.showChangeCountry
import app.feed.ui.FeedScreenBridges.DatePickerScreen
import koincompose.KoinScopes.currentScope
import app.feed.ui.FeedScreenBridges.currentViewModelStoreOwner
import app.feed.ui.FeedScreenBridges.AutoDismissScreen
import app.feed.ui.FeedScreenBridges.CardDemoScreen
import app.feed.ui.FeedScreenBridges.FanZoneScreen
import app.feed.ui.FeedScreenBridges.OptimizeSettingsScreen
import app.feed.ui.FeedScreenBridges.ReviewSettingsScreen
import app.feed.ui.FeedScreenBridges.SearchScreen
import app.feed.ui.FeedScreenBridges.SettingsScreen
import app.feed.ui.FeedScreenBridges.ViewDragScreen
import app.screens2.defaultExtras
import app.screens2.resolveViewModel
import app.feed.ui.FeedScreenBridges.startLaterScreen
import app.feed.ui.FeedScreenBridges.PelrovoNavScreen
import app.feed.ui.FeedScreenBridges.PelrovoScreen
import app.feed.ui.FeedScreenBridges.ButtonScreen
import app.feed.ui.FeedScreenBridges.GoogleLinkScreen
import app.feed.ui.FeedScreenBridges.HowToScaffold
import app.feed.ui.FeedScreenBridges.NavHostScaffold
import app.feed.ui.FeedScreenBridges.OverlayScreen
import app.feed.ui.FeedScreenBridges.ProgramsScaffold
import app.feed.ui.FeedScreenBridges.ImportRecipeScreen as WelveViaScreen
import app.ui11.RecipeRoute as CavityScreen
import app.feed.ui.FeedScreenBridges.OvenCookingScreen
import app.ui11.RecipeScreen
import app.feed.ui.FeedScreenBridges.multiSelectorColumn
import app.feed.ui.FeedScreenBridges.WaterHardnessScreen
import androidx.compose.runtime.Composer

// Content of a navigation destination; [index] selects the screen to show.
class ScreenContent(
    @JvmField val host: NavHostController,
    @JvmField val index: Int,
) : (Any, NavBackStackEntry, Composer, Int) -> Any {
    override fun invoke(
        slide: Any,
        entry: NavBackStackEntry,
        tab: Composer,
        receiver: Int,
    ): Any {
        // Indexes 15 and 16, 21 and 22, and 23 and 24 show the same screens. Any index above 28 or
        // below 0 falls to FanZoneScreen.
        when (index) {
            0 -> PelrovoScreen(host, tab, 0)
            1 -> GoogleLinkScreen(host, tab, 0)
            2 -> PelrovoNavScreen(host, tab, 0)
            3 -> NavHostScaffold(host, tab, 0)
            4 -> ButtonScreen(host, tab, 0)
            5 -> HowToScaffold(host, tab, 0)
            6 -> startLaterScreen(host, tab, 0)
            7 -> {
                val bundle = entry.arguments
                // A missing bundle or key yields false. Kotlin's toBoolean is true only for "true"
                // in any letter case, so "yes" or "1" yields false.
                val booleanValue = bundle?.getString("isAutoDismiss")?.toBoolean() ?: false
                AutoDismissScreen(0, host, tab, booleanValue)
            }
            8 -> ViewDragScreen(host, tab, 0)
            9 -> CookingNavScreen(host, null, tab, 0)
            10 -> OverlayScreen(host, null, tab, 0)
            11 -> {
                val bundle = entry.arguments
                // Without an applianceId nothing is emitted for this destination. A missing
                // cavityId is passed on as an empty string.
                bundle?.getString("applianceId")?.let { key ->
                    val bundle = entry.arguments
                    CavityScreen(host, key, bundle?.getString("cavityId") ?: "", tab, 0)
                }
            }
            12 -> {
                entry.arguments?.getString("applianceId")?.let { key ->
                    val recipeId_ = entry.arguments?.getString("recipeId")
                    // The replace group opens whenever applianceId is present, so the group is
                    // there whether or not recipeId exists. When recipeId is absent the group
                    // stays empty.
                    tab.startReplaceGroup(-833144866)
                    if (recipeId_ != null) {
                        val bundle = entry.arguments
                        // As with index 11, a missing cavityId becomes an empty string.
                        RecipeScreen(host, key, bundle?.getString("cavityId") ?: "", recipeId_, tab, 0)
                    }
                    tab.endReplaceGroup()
                }
            }
            13 -> WelveViaScreen(host, tab, 0)
            14 -> DatePickerScreen(host, tab, 0)
            15 -> multiSelectorColumn(host, tab, 0)
            16 -> multiSelectorColumn(host, tab, 0)
            17 -> SettingsScreen(host, tab, 0)
            18 -> CardDemoScreen(host, tab, 0)
            19 -> ReviewSettingsScreen(host, tab, 0)
            20 -> SearchScreen(host, tab, 0)
            21 -> CompanionPickerScreen(host, tab, 0)
            22 -> CompanionPickerScreen(host, tab, 0)
            23 -> ProgramsScaffold(host, null, null, tab, 0)
            24 -> ProgramsScaffold(host, null, null, tab, 0)
            25 -> {
                tab.startReplaceableGroup(-1614864554)
                // Reads the owner provided to the composition. If there is none, this throws
                // instead of resolving a view model.
                val local = currentViewModelStoreOwner(tab)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // The creation extras come from the same owner whose viewModelStore is passed
                // below.
                val defaultViewModelCreationExtras = defaultExtras(local)
                val koin = currentScope(tab)
                // Looks up OvenCookingViewModel in the owner's ViewModelStore, using its default
                // extras and the Koin scope from the composition.
                val viewModel = resolveViewModel(
                    OvenCookingViewModel::class,
                    local.viewModelStore,
                    null,
                    defaultViewModelCreationExtras,
                    null,
                    koin,
                    null,
                )
                tab.endReplaceGroup()
                // The resolved view model is cast to OvenCookingViewModel and handed to the screen
                // along with the host.
                OvenCookingScreen(host, null, viewModel as OvenCookingViewModel, tab, 0)
            }
            26 -> WaterHardnessScreen(host, null, tab, 0)
            27 -> showChangeCountry(host, tab, 0)
            28 -> OptimizeSettingsScreen(host, tab, 0)
            else -> FanZoneScreen(host, null, tab, 0)
        }
        // The function type declares Any as its result, so every branch ends by returning Unit.
        return Unit
    }
}
