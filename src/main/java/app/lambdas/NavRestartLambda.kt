package app.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.sysavan.MenuScreen

/**
 * The restart block of a screen drawn from a [navController] alone; [kind] is its lambda number.
 * Kind 21: the assisted-cooking programs screen (MenuScreen.ProgramsScaffold).
 */
class NavRestartLambda(
    private val navController: NavController,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            else -> MenuScreen.ProgramsScaffold(navController, composer, updateChangedFlags(changed or 1))
        }
    }
}
