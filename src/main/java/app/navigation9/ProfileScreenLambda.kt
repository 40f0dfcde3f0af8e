package app.navigation9

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.connectivity2.TrackingDispatcher
import app.screens2.ProfileScreen

/**
 * The "profile" destination's content in compiled form (scope, entry, composer, changed flags):
 * the signed-in user's profile (guests have their own route, "guest_profile").
 */
class ProfileScreenLambda(
    @JvmField val navController: NavHostController,
    @JvmField val trackingDispatcher: TrackingDispatcher,
    @JvmField val viewModel: ActionViewModel,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { ProfileScreen(navController, true) }
        composer.startReplaceGroup(1412519024)
        composableLambdaInstance(1412519024, true, body).invoke(composer, 0)
        composer.endReplaceGroup()
    }
}
