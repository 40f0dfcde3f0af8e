package lists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui11.composeInline
import app.ui11.invokeContent

/** The line that parts the rows of a list: [thickness] thick, in [color] (the theme's where unspecified). */
class ListDivider(val thickness: Dp = 1.dp, val color: Color = Color.Unspecified)

/** The plain divider of a list. */
val DefaultDivider = ListDivider()

/**
 * How a list is drawn: its rows parted by [divider] (none where null), on [background] (none where
 * null), with [padding] around them. [defaults] is the mask of the constructor's compiled form: bit
 * 2 asks for no background, bit 4 for no padding.
 */
class ListStyle(val divider: ListDivider?, val background: Color?, val padding: Dp = 0.dp) {
    constructor(divider: ListDivider?, background: Color?, defaults: Int) :
        this(divider, if (defaults and 2 != 0) null else background, 0.dp)
}

/** What the rows of an [ItemList] can draw: the divider of its [style] between them. */
class ItemListScope(val style: ListStyle) {
    @Composable
    fun Divider() {
        val divider = style.divider ?: return
        HorizontalDivider(thickness = divider.thickness, color = divider.color.takeOrElse())
    }

    @Composable
    private fun Color.takeOrElse(): Color =
        if (this != Color.Unspecified) this else androidx.compose.material3.DividerDefaults.color
}

/**
 * A list of rows in the compiled form that the hand-compiled screens call: [content] draws the
 * rows in an [ItemListScope] of [style], in a column on [modifier]. [scrollable] is kept for the
 * callers that ask for it; the column itself does not scroll (the screens that hold it do).
 * [defaults] bit 1 asks for the default modifier.
 */
fun ItemList(
    modifier: Modifier?,
    style: ListStyle,
    @Suppress("UNUSED_PARAMETER") scrollable: Boolean,
    content: Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val scope = ItemListScope(style)
    val base = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
    composeInline(composer, changed) {
        val background = style.background
        Column((if (background != null) base.background(background) else base).padding(style.padding)) {
            invokeContent(content, scope, currentComposerOf(), 0)
        }
    }
}

@Composable
private fun currentComposerOf(): Composer = androidx.compose.runtime.currentComposer
