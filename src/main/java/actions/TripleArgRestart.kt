package actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.connectivity2.LabelResolver
import app.ui10.ScreenComposables
import cleaning.CleaningHistory

/**
 * The restart block of two sections of the cleaning history (app/ui10/ScreenComposables): kind 9
 * re-invokes ChartsContent(history, area unit, labels), kind 8 TotalAreaSection(labels, area, unit).
 */
class TripleArgRestart(
    private val changed: Int,
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            8 -> ScreenComposables.TotalAreaSection(first as LabelResolver, second as String, third as String?, composer, updateChangedFlags(changed or 1))
            else -> ScreenComposables.ChartsContent(first as CleaningHistory?, second as String, third as LabelResolver, composer, updateChangedFlags(changed or 1))
        }
    }
}
