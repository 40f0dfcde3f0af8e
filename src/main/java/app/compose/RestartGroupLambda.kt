package app.compose

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.feedback3.FeedScreens

/**
 * The recomposition of a restart group (the merged lambda handed to the scope's updateScope):
 * kind 25 composes [FeedScreens.FeedRoute] again for [viewModel] and [navController], with the
 * changed flags it was first called with (bit 1 forced, as recompositions pass it).
 */
class RestartGroupLambda(
    private val navController: NavController,
    private val viewModel: ActionViewModel,
    private val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        FeedScreens.FeedRoute(changed or 1, viewModel, navController, composer)
    }
}
