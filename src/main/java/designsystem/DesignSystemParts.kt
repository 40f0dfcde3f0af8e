package designsystem

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.listitem.ItemTitle
import app.listitem.ListItemAccessory
import app.listitem.ListItemControl
import app.listitem.TrailingIcon
import app.listitem.TrailingLabel
import app.navigation9.composeInto
import app.ui10.SupportingContent
import app.ui10.TileCalls
import listitem.TrailingText

/**
 * The design system's list row in the compiled form its callers use (13 values, the composer, two
 * changed ints and the defaults mask: a set bit n means value n takes its default): a [title] with
 * [trailing] text at its end, drawn as the app's row (app.ui10.TileCalls) with the same values.
 */
fun ListItem(
    modifier: Modifier?,
    clickable: Boolean,
    title: String,
    trailing: TrailingText?,
    overline: String?,
    supportingContent: SupportingContent?,
    trailingLabel: TrailingLabel?,
    trailingIcon: TrailingIcon?,
    leadingControl: ListItemControl?,
    trailingControl: ListItemControl?,
    showDivider: Boolean,
    accessory: ListItemAccessory?,
    onClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // Value n of this row is value order[n] of the app's row.
    val order = intArrayOf(0, 1, 3, 5, 2, 4, 6, 7, 8, 9, 10, 11, 12)
    var rowDefaults = 0
    for (n in order.indices) if (defaults and (1 shl n) != 0) rowDefaults = rowDefaults or (1 shl order[n])
    TileCalls.ContentRendererKt.renderTile(
        modifier, clickable, overline, ItemTitle(title), supportingContent, trailing?.text, trailingLabel, trailingIcon,
        leadingControl, trailingControl, showDivider, accessory, onClick, composer, 0, 0, rowDefaults,
    )
}

/**
 * The design system's surface in its compiled form (the composer, the changed int and the defaults
 * mask: bit 1 shape, 2 color, 3 content color, 4 border, 5 elevation): [content] on a surface of
 * [color] (ARGB bits of a compose Color).
 */
fun AppSurface(
    modifier: Modifier?,
    shape: Shape?,
    color: Long,
    contentColor: Long,
    border: BorderStroke?,
    elevation: Float,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composeInto(composer, changed) {
        val surfaceColor = if (defaults and 4 != 0) Color.White else Color(color.toULong())
        Surface(
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            shape = if (defaults and 2 != 0 || shape == null) RectangleShape else shape,
            color = surfaceColor,
            contentColor = if (defaults and 8 != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            tonalElevation = if (defaults and 32 != 0) 0.dp else elevation.dp,
            border = if (defaults and 16 != 0) null else border,
        ) {
            content.invoke(currentComposer, 0)
        }
    }
}
