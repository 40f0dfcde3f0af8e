/*
 * Keeps the arguments of a cleaning-history details call so the Compose runtime can run it again
 * as a restart block.
 */
package details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.ui10.ScreenComposables
import cleaning.CleaningHistory

/** The restart block of the cleaning history's details (app/ui10/ScreenComposables.DetailsContent); [kind] is its lambda number. */
class DetailsRestart(
    private val changed: Int,
    private val kind: Int,
    private val history: CleaningHistory?,
    private val areaUnit: String,
    private val labelResolver: LabelResolver,
    private val navController: NavController,
    private val applianceId: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // ScreenComposables.DetailsContent is called again with the saved values and the stored
        // flags with bit 0 set, and the runtime's own flag argument is not used.
        ScreenComposables.DetailsContent(history, areaUnit, labelResolver, navController, applianceId, composer, updateChangedFlags(changed or 1))
    }
}
