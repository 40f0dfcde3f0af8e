package screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.home2.HomeScreen

/**
 * The recompose lambda of the home (tasks) screen, in the merged form its caller builds: kind 1
 * draws app.home2.HomeScreen again with the same arguments (the only kind a caller builds).
 */
class HomeScreenRestarter(
    private val navController: NavController,
    private val onAddAppliance: () -> Unit,
    private val onSignIn: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            1 -> HomeScreen(navController, onAddAppliance, onSignIn, composer, changed or 1)
            else -> Unit
        }
    }
}
