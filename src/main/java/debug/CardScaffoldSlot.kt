package debug

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.screens2.MenuItemText

/**
 * Card contents of the text-sample debug panel, merged by kind: 1 is the
 * sample card of app/screens2/ScreenContent.kt's textSamples, which shows the panel's sample text.
 */
class CardScaffoldSlot(private val kind: Int) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            else -> MenuItemText(SAMPLE_TEXT).invoke(composer, 0)
        }
    }

    private companion object {
        const val SAMPLE_TEXT = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."
    }
}
