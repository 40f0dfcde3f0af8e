package cardui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults as MaterialCardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.composeInline
import app.ui11.invokeContent
import cards.CardDefaults
import cards.CardKind
import cards.CardStyle

/** The kinds of card that the screens hand to [CardStyle]. */
object CardPresets {
    /** The standard card. */
    @JvmField
    val standard: CardKind = CardDefaults
}

/** Cards in the compiled form that the hand-compiled screens call. */
object AppCards {
    /**
     * A card of [style] on [modifier] holding [content] (a composable lambda object); with
     * [onClick] (a function of no parameter) the whole card takes taps. [defaults] bit 1 asks for
     * the default modifier.
     */
    @JvmStatic
    fun card(
        modifier: Modifier?,
        style: CardStyle,
        @Suppress("UNUSED_PARAMETER") elevated: Boolean,
        content: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
        onClick: (() -> Unit)? = null,
    ) {
        val base = if (defaults and 1 != 0 || modifier == null) Modifier.fillMaxWidth() else modifier
        composeInline(composer, changed) {
            Card(
                modifier = if (onClick != null) base.clickable { onClick() } else base,
                shape = style.shape,
                colors = MaterialCardDefaults.cardColors(containerColor = style.containerColor, contentColor = style.contentColor),
                border = style.border,
            ) {
                Column(Modifier.padding(16.dp)) { invokeContent(content, androidx.compose.runtime.currentComposer, 0) }
            }
        }
    }
}
