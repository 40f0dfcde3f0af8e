package app.navigation9

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.reader.FavoriteEditViewModel

/**
 * Content in compiled form (scope, entry, composer, changed flags) of the favorite event
 * destination ("ToFavoriteEventScreen/{applianceId}", kind 0): the appliance's favorites, from
 * which the event's favorite is picked.
 */
class Preconditions(
    @JvmField val navController: NavHostController,
    @JvmField val viewModel: FavoriteEditViewModel,
    @JvmField val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { FavoriteRouteScreen(navController, viewModel, null) }
        composer.startReplaceGroup(1889588358)
        composableLambdaInstance(1889588358, true, body).invoke(composer, 0)
        composer.endReplaceGroup()
    }
}
