package titles

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui10.ScreenComposables

/** The restart block of the cleaning history's chart title (app/ui10/ScreenComposables.ChartsTitleText); [kind] is its lambda number. */
class TitleRestart(private val text: String, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ScreenComposables.ChartsTitleText(text, composer, updateChangedFlags(changed or 1))
    }
}
