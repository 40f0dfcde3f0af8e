package app.coroutine.timed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.appliance12.ApplianceListSource
import app.care.debugmenu.AppState
import app.connectivity.ProvisioningRepository
import app.connectivity2.TrackingDispatcher
import app.feed10.HomeFeedContent
import app.reader.FavoriteEditViewModel
import app.screens2.CountrySelectionScreen
import app.screens2.RoutineDialogs
import app.screens2.RvcGeneralScreen
import app.snackbar.SnackbarController
import app.snackbar.SnackbarType
import app.navigation5.CollectShortcutTargets
import app.ui10.FavoritesScreens
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer

/**
 * A destination's content in compiled form (scope, entry, composer, changed flags); [kind] selects
 * the screen, and each constructor captures what its destinations use:
 * 0 the robot cleaner's expanded view ("appliance_card_expanded/rvcGeneralExpandedViewRoute/{id}"),
 * 1 the country list of the phone number editor ("edit_phone_number_select_country"),
 * 3 the feed ("feed"), 5 the password update ("accountUpdatePassword"),
 * 6 the favorites overview of an appliance ("ToFavoriteOverviewScreen/{applianceId}"), the tree's
 * FavoritesScreens.FavoritesScreen.
 */
class RemoteScreenLambda private constructor(
    @JvmField val navController: NavHostController,
    @JvmField val viewModel: ActionViewModel,
    @JvmField val captured: Any?,
    @JvmField val captured2: Any?,
    @JvmField val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    constructor(
        viewModel: ActionViewModel,
        navController: NavHostController,
        appState: AppState,
        trackingDispatcher: TrackingDispatcher,
        kind: Int,
    ) : this(navController, viewModel, appState, trackingDispatcher, kind)

    constructor(
        navController: NavHostController,
        applianceListSource: ApplianceListSource,
        viewModel: ActionViewModel,
        trackingDispatcher: TrackingDispatcher,
        kind: Int,
    ) : this(navController, viewModel, applianceListSource, trackingDispatcher, kind)

    /** The phone number editor's country list. */
    constructor(
        provisioningRepository: ProvisioningRepository,
        viewModel: ActionViewModel,
        navController: NavHostController,
        userState: MutableState<*>,
    ) : this(navController, viewModel, provisioningRepository, userState, 1)

    constructor(
        viewModel: ActionViewModel,
        navController: NavHostController,
        userState: MutableState<*>,
        trackingDispatcher: TrackingDispatcher,
        kind: Int,
    ) : this(navController, viewModel, userState, trackingDispatcher, kind)

    constructor(
        navController: NavHostController,
        viewModel: ActionViewModel,
        snackbarController: SnackbarController,
        favoriteEditViewModel: FavoriteEditViewModel,
        kind: Int,
    ) : this(navController, viewModel, snackbarController as Any?, favoriteEditViewModel as Any?, kind)

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(entry) }
        composer.startReplaceGroup(-1279455306)
        composableLambdaInstance(-1279455306, true, body).invoke(composer, 0)
        composer.endReplaceGroup()
    }

    @Composable
    private fun Content(entry: NavBackStackEntry) {
        when (kind) {
            0 -> RvcGeneralScreen(viewModel, entry.arguments?.getString("id").orEmpty())
            1 -> CountrySelectionScreen(
                onCountrySelected = { navController.popBackStack() },
                onBack = { navController.popBackStack() },
                actionViewModel = viewModel,
            )
            3 -> HomeFeedContent(navController, viewModel) { item -> navController.navigate("feedExtended/" + item.id) }
            // The update's confirmation (the sign-out header, the forgot-password body, the sign-out button):
            // the account's e-mail gets the reset link (auth.resetpassword.ResetPassword, app.auth.ResetPasswordFlow)
            // and the user is signed out (SignOutEvent), back on the landing page.
            5 -> RoutineDialogs.showUpdatePasswordScreen(viewModel, navController) {
                val email = (viewModel.store.state.value as? AppState)?.accountState?.email.orEmpty()
                viewModel.dispatch(auth.resetpassword.ResetPassword(email))
                viewModel.dispatch(app.verifyemail.SignOutEvent)
            }
            // The tree's favorites overview (its title, back, the favorites' cards and its empty state), with the
            // favorites reloaded and the view model's navigation targets followed, as the other favorite routes have them.
            else -> {
                val favorites = captured2 as FavoriteEditViewModel
                LaunchedEffect(favorites) { favorites.reloadFavorites() }
                CollectShortcutTargets(navController)
                val showError: suspend (Any?) -> Any? = { message -> (captured as? SnackbarController)?.show(SnackbarType.ERROR, message.toString()) }
                @Suppress("UNCHECKED_CAST")
                FavoritesScreens.FavoritesScreen(navController, viewModel, showError as Function2<Any?, Any?, Any?>,
                    entry.arguments?.getString("applianceId").orEmpty(), favorites, currentComposer, 0)
            }
        }
    }
}
