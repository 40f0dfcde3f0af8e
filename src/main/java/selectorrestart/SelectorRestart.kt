package selectorrestart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.connectivity2.LabelResolver
import app.ui10.ScreenComposables
import callbacks.Callback1

/** The restart block of the cleaning history's period selector (app/ui10/ScreenComposables.MonthSelector); [kind] is its lambda number. */
class SelectorRestart(
    private val labelResolver: LabelResolver,
    private val selectedIndex: Int,
    private val onSelected: Callback1,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ScreenComposables.MonthSelector(labelResolver, selectedIndex, onSelected, composer, updateChangedFlags(changed or 1))
    }
}
