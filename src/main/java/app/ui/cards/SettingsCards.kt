package app.ui.cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui11.composeInline
import app.ui11.invokeContent
import buttons.ButtonBar
import cards.CardStyle

/** The cards of the settings screens, in the compiled form their calls use. */
object SettingsCards {
    /**
     * A card in [style] holding [content] (a composable lambda object); [enabled] is taken as true
     * where the defaults mask marks it defaulted (bit 4), and [modifier] as Modifier where null.
     */
    @JvmStatic
    fun Card(
        modifier: Modifier?, style: CardStyle, enabled: Boolean, content: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val isEnabled = if (defaults and 4 != 0) true else enabled
        composeInline(composer, changed) {
            ButtonBar(modifier ?: Modifier, style, isEnabled) {
                invokeContent(content, currentComposer, 0)
            }
        }
    }
}
