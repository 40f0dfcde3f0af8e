package wattsscreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.ui10.ScreenComposables

/** The restart block of the power level screen (app/ui10/ScreenComposables.WattsScreen); [kind] is its lambda number. */
class WattsScreenRestart(
    private val navController: NavController,
    private val labelResolver: LabelResolver?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ScreenComposables.WattsScreen(navController, labelResolver, composer, updateChangedFlags(changed or 1))
    }
}
