package app.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import cards.CardKind
import cards.CardStyle
import buttons.ButtonBar as CardButtonBar

/** A tappable card's look and tap: the [kind] of card, its content's [arrangement], [onClick] on a tap. */
class ButtonConfig(
    val kind: CardKind,
    val arrangement: Arrangement.Horizontal,
    val onClick: () -> Unit,
)

/** The card that groups a screen's rows (buttons.ButtonBar), holding a compiled composable lambda. */
object ButtonBar {

    /** A card drawn as [config] says, tapped through it while [enabled], holding [content]. */
    @Composable
    fun Layout(modifier: Modifier = Modifier, config: ButtonConfig, enabled: Boolean = true, content: Any) {
        CardButtonBar(modifier, CardStyle(config.kind), enabled, config.onClick) { Slot(content) }
    }

    /** A card without a tap, drawn as [buttonParams] says, holding [composableContent]. */
    @Composable
    fun Layout(modifier: Modifier = Modifier, buttonParams: CardStyle, composableContent: Any) {
        CardButtonBar(modifier, buttonParams, true, null) { Slot(composableContent) }
    }

    /** A slot given as a compiled composable lambda (a Function2 of the composer and its flags). */
    @Composable
    private fun Slot(slot: Any?) {
        @Suppress("UNCHECKED_CAST")
        (slot as? Function2<Composer, Int, Any?>)?.invoke(currentComposer, 0)
    }
}
