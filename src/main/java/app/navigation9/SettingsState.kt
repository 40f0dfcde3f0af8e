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
 * Content in compiled form (scope, entry, composer, changed flags) of the favorite destinations
 * that share the favorite view model and whose screens of the tree (app.navigation9.ApplianceRoute,
 * the same kinds) have no content yet: 0 "ToFavoriteUpdateScreen", 2 "ToFavoriteSavedScreen" (the
 * three-argument constructor). Each shows the appliance's favorites with the view model's messages
 * in the snackbar. "ToFavoriteCreateScreen" (1), "ToAppProgramScreen" (3) and
 * "ToApplianceShortcutScreen" (4) show ApplianceRoute's.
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
