/*
 * Compose panels exposed as static functions that take the composer and changed flags directly and
 * draw their content through composeInline. Each panel reads only what it is handed: a list's
 * scroll state, a row's values, or the map editor's state. Clicks are forwarded to the given
 * callbacks, and no panel keeps state of its own.
 */
package app.rows

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.map.MapEditMode
import app.map.MapViewModel
import app.map.actions.MapEditActions
import app.map.rooms.RoomSelection
import app.map.tools.MapToolState
import app.rowcontent.IconValue
import app.rowcontent.TextValue
import app.ui11.composeInline
import theme.AppTheme

/** How far a list is scrolled, as a thin bar (first visible item of all). */
object Indicators {
    @JvmStatic
    fun scrollIndicator(
        state: LazyListState, modifier: Modifier?, @Suppress("UNUSED_PARAMETER") width: Float, @Suppress("UNUSED_PARAMETER") height: Float,
        @Suppress("UNUSED_PARAMETER") padding: Float, composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        // Reading layoutInfo and firstVisibleItemIndex inside the block makes the bar recompose as
        // the list scrolls.
        composeInline(composer, changed) {
            val total = state.layoutInfo.totalItemsCount
            // Progress is the first visible index over the last index: with 11 items and item 5
            // first, 5/10 = 0.5. A list of zero or one item shows 0, which also avoids dividing by
            // zero.
            val progress = if (total <= 1) 0f else state.firstVisibleItemIndex.toFloat() / (total - 1)
            LinearProgressIndicator(progress = { progress }, modifier = (modifier ?: Modifier).fillMaxWidth())
        }
    }
}

/** A list row: its [title], [value] and [icon]; a tap runs [onClick] unless [disabled]. */
object ListRows {
    @JvmStatic
    fun row(
        modifier: Modifier?, disabled: Boolean, title: String, value: TextValue?, a4: Any?, a5: Any?, a6: Any?, a7: Any?,
        icon: IconValue?, a9: Any?, a10: Boolean, a11: Any?, onClick: () -> Unit, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) {
        composeInline(composer, changed) {
            // A disabled row ignores taps but is still drawn the same way; a null modifier falls
            // back to the plain Modifier.
            Row((modifier ?: Modifier).fillMaxWidth().clickable(enabled = !disabled) { onClick() }.padding(12.dp)) {
                // Resource id 0 is treated as no icon, so no painter is loaded for it.
                if (icon != null && icon.res != 0) Image(painterResource(icon.res), contentDescription = null)
                Column {
                    Text(title, color = AppTheme.colors.textPrimary)
                    if (value != null) Text(value.text, color = AppTheme.colors.textPrimary)
                }
            }
        }
    }
}

/** The map editor: the edit [mode], the rooms picked, the tools, and its done and cancel controls. */
object MapEditor {
    @JvmStatic
    fun content(
        modifier: Modifier, mapModel: MapViewModel, rooms: RoomSelection, mode: MapEditMode, tools: MapToolState,
        actions: MapEditActions, composer: Composer, changed: Int,
    ) {
        composeInline(composer, changed) {
            Column(modifier) {
                Text(mode.name, color = AppTheme.colors.textPrimary)
                rooms.rooms.forEach { Text(it, color = AppTheme.colors.textPrimary) }
                Row {
                    // The selected tool is drawn in the accent color, matched by equality with
                    // tools.selected.
                    tools.tools.forEach { Text(it, color = if (it == tools.selected) AppTheme.colors.accent else AppTheme.colors.textPrimary) }
                }
                Row {
                    // The buttons only forward to the edit actions; leaving or saving the edit is
                    // up to them.
                    TextButton(onClick = { actions.onCancel() }) { Text(android.R.string.cancel.let { androidx.compose.ui.res.stringResource(it) }) }
                    TextButton(onClick = { actions.onDone() }) { Text(android.R.string.ok.let { androidx.compose.ui.res.stringResource(it) }) }
                }
            }
        }
    }
}
