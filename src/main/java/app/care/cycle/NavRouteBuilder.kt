/*
 * Supplies the body of one navigation destination. Each instance is built with a NavHostController
 * and a stateIndex, and invoke uses that index to pick the screen to compose. The four arguments
 * arrive untyped and are cast to the animated content scope, the back-stack entry, the Compose
 * Composer and a Number. Most branches call a route composable with just the controller. Five
 * first obtain a view model through resolveViewModel, three keep remembered navigation callbacks
 * keyed on the controller, and three read string arguments from the back-stack entry. Every branch
 * returns Unit.
 */
package app.care.cycle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentScope as ComposableScope
import app.care.actions.CareViewModel
import app.coroutine4.ManageHouseholdScreen as ConnectivityChange
import app.di.ViewModelFactories
import app.feed8.ItemLoader
import app.feedback6.SurveyViewModel
import app.functions.ClickAction
import app.functions.ComposableFunction4
import kotlin.Function1
import app.lambda.ViewModelStoreProvider
import core.lazy.Unit
import status.AppStatus as MenuOptionKindD
import datepicker.ComposeUtils.applyToggleAndLoadAlt
import app.navhelpers.buildBundleArgs
import app.navhelpers.validateArgs
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation9.CheckoutNavActions
import app.navigation9.NavigationCallbacks
import androidx.compose.runtime.Composer
import app.care.cycle.NavRouteRoutes.CareScreens
import app.care.cycle.NavRouteScreens.HouseholdScreens
import app.care.cycle.NavRouteScreens.InviteScreens
import app.care.cycle.NavRouteScreens.LogUtil
import app.screens2.NavHostWithLayoutDirection
import app.care.cycle.NavRouteRoutes.NavigationUtils
import app.care.cycle.NavRouteScreens.OptimizeSettingsScreens
import app.care.cycle.NavRouteScreens.PaymentMethodComposables
import app.care.cycle.NavRouteRoutes.RemoteModeCard
import app.screens2.ScreenRouter
import app.care.cycle.NavRouteRoutes.ScreenRoutesA
import app.care.cycle.NavRouteRoutes.ScreenRoutesB
import app.care.cycle.NavRouteRoutes.ScreenRoutesC
import app.care.cycle.NavRouteRoutes.ScreenRoutesD
import app.care.cycle.NavRouteRoutes.ScreenRoutesE
import app.care.cycle.NavRouteRoutes.ScreenRoutesF
import app.screens2.ScreenWithLayoutDirection
import app.screens2.SettingsScreens
import app.care.cycle.NavRouteScreens.SettingsScreens3
import app.care.cycle.NavRouteScreens.SoundSettingsUi
import app.screens2.TimerScreens2
import app.screens2.resolveDestination
import app.screens2.resolveViewModel
import app.ui10.MapScreenHelpers
import app.care.cycle.NavRouteScreens.ScreenHelpers3
import app.care.cycle.NavRouteRoutes.ContentConfig
import app.ui11.FeedHelpers

/**
 * Content of a navigation destination; [stateIndex] selects which screen is shown.
 */
class NavRouteBuilder(
    @JvmField val navController: NavHostController,
    @JvmField val stateIndex: Int,
) : ComposableFunction4 {
    /**
     * Each cast throws ClassCastException if the caller passes other types, so callers must keep
     * the order: scope, entry, composer, Number.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Indices 0 to 28 each select one screen. Any other value, negative ones included, falls
        // through to the survey screen in the else branch.
        when (stateIndex) {
            0 -> {
                val scope = p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$presentComposable", backStackEntry, "entry")
                // Opens an outer group with a fixed key, and an inner group follows. The same pair
                // of keys, 1246108281 and -1614864554, recurs in branches 0, 24, 25 and else, and
                // each start is matched by one end before the screen composable runs.
                composer.startReplaceGroup(1246108281)
                // The view model is looked up in dest's viewModelStore with creation extras
                // derived from dest, so its scope follows whatever resolveDestination returns for
                // this entry and controller.
                val dest = resolveDestination(backStackEntry, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val extras = TimerScreens2.creationExtras(dest)
                // The dependency scope is read through the composer, so resolveViewModel takes it
                // from the surrounding composition rather than from this class.
                val dependencyScope = ViewModelFactories.current(composer)
                // Key, qualifier and parameters are all null, so the lookup is distinguished only
                // by class and store.
                val viewModel = resolveViewModel(
                    modelClass = CareViewModel::class,
                    viewModelStore = dest.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    scope = dependencyScope,
                    parameters = null,
                )
                // Closes the inner group, then the outer one, the reverse of the order they were
                // opened. Leaving either open would unbalance the composer's group structure.
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                // The untyped result of resolveViewModel is cast back to CareViewModel before it
                // reaches the route along with the controller.
                CareScreens.Route(viewModel as CareViewModel, navController, composer, 0)
            }
            1 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                // Branches 1 to 15, 18, 19, 21 to 23 and 28 need nothing beyond the controller.
                // After the argument check they hand navController and the composer straight to
                // their screen.
                RemoteModeCard.Route(navController, composer, 0)
            }
            2 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                ScreenRoutesA.Route(navController, composer, 0)
            }
            3 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                NavRouteComposables.showLocalizedScreen(navController, composer, 0)
            }
            4 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                ScreenRoutesD.Route(navController, composer, 0)
            }
            5 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                NavRouteComposables.RtlNavHost(navController, composer, 0)
            }
            6 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                NavRouteComposables.ScreenWithLayoutDirection(navController, composer, 0)
            }
            7 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                ScreenRoutesF.Route(navController, composer, 0)
            }
            8 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                NavRouteComposables.NavHostWithLayoutDirection(navController, composer, 0)
            }
            9 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                SoundSettingsUi.SoundSettingsScreen(navController, composer, 0)
            }
            10 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                ScreenRoutesE.Route(navController, composer, 0)
            }
            11 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                ScreenRoutesC.Route(navController, composer, 0)
            }
            12 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                OptimizeSettingsScreens.layoutDirectionWrapper(navController, composer, 0)
            }
            13 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                ScreenRoutesB.Route(navController, composer, 0)
            }
            14 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                NavRouteComposables.ZoomLevelPicker(navController, composer, 0)
            }
            15 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                PaymentMethodComposables.PaymentScreenPreview(navController, composer, 0)
            }
            16 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // This branch gets its view model from the composition's ViewModelStoreOwner
                // instead of a back-stack destination, so it opens only the inner group.
                validateArgs(p4 as Number, scope, "\$this\$presentComposable", it, "it")
                composer.startReplaceableGroup(-1614864554)
                // A composition that provides no ViewModelStoreOwner fails here with
                // IllegalStateException before any screen is composed.
                val owner = ViewModelStoreProvider.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = TimerScreens2.creationExtras(owner)
                val dependencyScope = ViewModelFactories.current(composer)
                val viewModel = resolveViewModel(
                    modelClass = ConnectivityChange::class,
                    viewModelStore = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    scope = dependencyScope,
                    parameters = null,
                )
                // Closes the single group opened above.
                composer.endReplaceGroup()
                // ConnectivityChange is an import alias, so this cast and the class passed to
                // resolveViewModel name the same type.
                LogUtil.AppNavHost(viewModel as ConnectivityChange, navController, composer, 0)
            }
            17 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                // The group wraps two remembered slots, which Compose matches by position. The
                // order of the two rememberedValue reads must therefore stay as it is.
                composer.startReplaceGroup(-836516885)
                val changed = composer.changed(navController)
                // Composer.Empty marks a slot never written. Together with changed, it means the
                // callback is created on first composition and again only when a different
                // navController arrives; otherwise the stored one is reused.
                var onRouteSelected = composer.rememberedValue()
                val empty = Composer.Empty
                if (changed || onRouteSelected === empty) {
                    onRouteSelected = NavigationCallbacks(navController, 3)
                    composer.updateRememberedValue(onRouteSelected)
                }
                // applyToggleAndLoadAlt receives its own key and the controller. Its Boolean
                // result decides, as changed does above, whether onConfirm is rebuilt.
                val noAutoplay = applyToggleAndLoadAlt(-836506906, navController, composer, false)
                var onConfirm = composer.rememberedValue()
                if (noAutoplay || onConfirm === empty) {
                    onConfirm = CheckoutNavActions(navController, 9)
                    composer.updateRememberedValue(onConfirm)
                }
                composer.endReplaceGroup()
                // Both callbacks keep their identity across recompositions while the controller
                // stays the same. They are cast to the function types the screen takes.
                TimerScreens2.CountrySelectionScreen(
                    onRouteSelected as Function1<Any?, Any?>,
                    onConfirm as ClickAction,
                    null,
                    null,
                    composer,
                    0,
                )
            }
            18 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                // These screens take a leading 0 and null before the controller, with the composer
                // last, unlike the routes above.
                HouseholdScreens.HouseholdScreen(0, null, navController, composer)
            }
            19 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                InviteScreens.InviteScreen(0, null, navController, composer)
            }
            20 -> {
                val scope = p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // Unlike the other branches, this one keeps the result of buildBundleArgs and
                // reads it as a bundle of arguments.
                val it = buildBundleArgs(p4 as Number, scope, "\$this\$slideComposable", backStackEntry, "it")
                // A missing bundle or key gives an empty name, and a missing invitationId likewise
                // becomes an empty string, so ConsentsRoute always receives non-null strings.
                val companyName = it?.getString("name") ?: ""
                val invitationId = backStackEntry.arguments?.getString("invitationId") ?: ""
                NavigationUtils.ConsentsRoute(0, null, navController, companyName, invitationId, composer)
            }
            21 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                NavRouteComposables.FirmwareUpdatesScreen(0, null, navController, composer)
            }
            22 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                NavRouteComposables.navigationScreen(navController, composer, 0)
            }
            23 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                SettingsScreens3.EditNameScreen(0, null, navController, composer)
            }
            24 -> {
                val scope = p1 as ComposableScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val feedItemId = backStackEntry.arguments?.getString("feedItemId")
                // When feedItemId is absent, nothing is composed for this destination and no group
                // is opened.
                if (feedItemId != null) {
                    composer.startReplaceGroup(1246108281)
                    val dest = resolveDestination(backStackEntry, navController, composer)
                    composer.startReplaceableGroup(-1614864554)
                    val extras = TimerScreens2.creationExtras(dest)
                    val dependencyScope = ViewModelFactories.current(composer)
                    val viewModel = resolveViewModel(
                        modelClass = ItemLoader::class,
                        viewModelStore = dest.viewModelStore,
                        key = null,
                        extras = extras,
                        qualifier = null,
                        scope = dependencyScope,
                        parameters = null,
                    )
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    // The id read from the entry and the ItemLoader resolved for this destination
                    // are both handed to TopNavBar.
                    NavRouteComposables.TopNavBar(navController, feedItemId, viewModel as ItemLoader, composer, 0)
                }
            }
            25 -> {
                val scope = p1 as ComposableScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // Works like the previous branch but reads "feedId"; both pass an ItemLoader
                // resolved the same way to TopNavBar.
                val feedId = backStackEntry.arguments?.getString("feedId")
                if (feedId != null) {
                    composer.startReplaceGroup(1246108281)
                    val dest = resolveDestination(backStackEntry, navController, composer)
                    composer.startReplaceableGroup(-1614864554)
                    val extras = TimerScreens2.creationExtras(dest)
                    val dependencyScope = ViewModelFactories.current(composer)
                    val viewModel = resolveViewModel(
                        modelClass = ItemLoader::class,
                        viewModelStore = dest.viewModelStore,
                        key = null,
                        extras = extras,
                        qualifier = null,
                        scope = dependencyScope,
                        parameters = null,
                    )
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    NavRouteComposables.TopNavBar(navController, feedId, viewModel as ItemLoader, composer, 0)
                }
            }
            26 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                // The single remembered callback here is created on first composition or when
                // navController changes, and reused otherwise.
                composer.startReplaceGroup(-835947162)
                val changed = composer.changed(navController)
                var onNavigate = composer.rememberedValue()
                if (changed || onNavigate === Composer.Empty) {
                    onNavigate = CheckoutNavActions(navController, 19)
                    composer.updateRememberedValue(onNavigate)
                }
                composer.endReplaceGroup()
                ScreenHelpers3.TestingScreen(onNavigate as ClickAction, composer, 0)
            }
            27 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                // This screen always shows the fixed ACCOUNT_SERVICES_UNAVAILABLE status. Only the
                // up-navigation callback depends on the controller.
                val status = MenuOptionKindD.ACCOUNT_SERVICES_UNAVAILABLE
                composer.startReplaceGroup(-835939898)
                val changed = composer.changed(navController)
                var onNavigateUp = composer.rememberedValue()
                if (changed || onNavigateUp === Composer.Empty) {
                    onNavigateUp = CheckoutNavActions(navController, 20)
                    composer.updateRememberedValue(onNavigateUp)
                }
                composer.endReplaceGroup()
                NavRouteComposables.AppStatusContent(status, onNavigateUp as ClickAction, composer, 6, 0)
            }
            28 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", it, "it")
                ContentConfig.Route(navController, composer, 0)
            }
            else -> {
                // Reached for any stateIndex outside 0..28. Here the entry is validated under the
                // name "backStackEntry" rather than "it".
                val scope = p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                validateArgs(p4 as Number, scope, "\$this\$slideComposable", backStackEntry, "backStackEntry")
                composer.startReplaceGroup(1246108281)
                val dest = resolveDestination(backStackEntry, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val extras = TimerScreens2.creationExtras(dest)
                val dependencyScope = ViewModelFactories.current(composer)
                // Resolved the same way as in branch 0, only with SurveyViewModel as the class.
                val viewModel = resolveViewModel(
                    modelClass = SurveyViewModel::class,
                    viewModelStore = dest.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    scope = dependencyScope,
                    parameters = null,
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                // Once both groups are closed, the survey view model and the controller go to
                // NavHostScreen.
                NavRouteComposables.NavHostScreen(navController, viewModel as SurveyViewModel, composer, 0)
            }
        }
        // Every branch ends at this return, including branches 24 and 25 when their argument is
        // missing.
        return Unit
    }
}
