package app.navigation9

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.reader.FavoriteEditViewModel
import app.snackbar.SnackbarController

/**
 * Content in compiled form (scope, entry, composer, changed flags) of the favorite and shortcut
 * destinations that share the favorite view model: 0 "ToFavoriteUpdateScreen", 1
 * "ToFavoriteCreateScreen", 2 "ToFavoriteSavedScreen" (the three-argument constructor), 3
 * "ToAppProgramScreen", 4 "ToApplianceShortcutScreen". Each shows the appliance's favorites with
 * the view model's messages in the snackbar.
 */
class SettingsState private constructor(
    @JvmField val navController: NavHostController,
    @JvmField val viewModel: FavoriteEditViewModel,
    @JvmField val snackbarController: SnackbarController,
    @JvmField val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Unit,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    constructor(
        navController: NavHostController,
        snackbarController: SnackbarController,
        viewModel: FavoriteEditViewModel,
        kind: Int,
    ) : this(navController, viewModel, snackbarController, kind, Unit)

    /** The saved-favorite destination. */
    constructor(
        viewModel: FavoriteEditViewModel,
        navController: NavHostController,
        snackbarController: SnackbarController,
    ) : this(navController, viewModel, snackbarController, 2, Unit)

    constructor(
        navController: NavHostController,
        viewModel: FavoriteEditViewModel,
        snackbarController: SnackbarController,
        kind: Int,
    ) : this(navController, viewModel, snackbarController, kind, Unit)

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { FavoriteRouteScreen(navController, viewModel, snackbarController) }
        composer.startReplaceGroup(906594981)
        composableLambdaInstance(906594981, true, body).invoke(composer, 0)
        composer.endReplaceGroup()
    }
}
