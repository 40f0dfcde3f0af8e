package lifetime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.connectivity2.LabelResolver
import app.ui10.ScreenComposables
import cleaning.CleaningHistory

/** The restart block of the cleaning history's lifetime section (app/ui10/ScreenComposables.LifetimeSection); [kind] is its lambda number. */
class LifetimeRestart(
    private val history: CleaningHistory?,
    private val labelResolver: LabelResolver,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ScreenComposables.LifetimeSection(history, labelResolver, composer, updateChangedFlags(changed or 1))
    }
}
