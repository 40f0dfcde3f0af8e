package app.settingslist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.flow.CommandChannel
import app.ui11.composeInline

/** The rows of a settings item list. */
object ItemListSection {
    /**
     * One row per entry of [items] (shown as text), divided by lines. While [isInteractive] and
     * [enabled], a tap runs [onItemAction] and a long press [onItemSecondaryAction] with the row.
     * [onItemEvent] and [onItemSecondaryEvent] are for rows that raise events of their own (a row
     * given as a pair of row and event raises that event when tapped or long pressed); [channel]
     * is the list's command channel, which these rows do not write to.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun render(
        isInteractive: Boolean,
        items: List<Any?>,
        enabled: Boolean,
        channel: CommandChannel,
        onItemAction: (Any?) -> Unit,
        onItemSecondaryAction: (Any?) -> Unit,
        onItemEvent: (Any?, Any?) -> Unit,
        onItemSecondaryEvent: (Any?, Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composeInline(composer, changed) {
            Column(Modifier.fillMaxWidth()) {
                items.forEachIndexed { index, item ->
                    if (index > 0) HorizontalDivider()
                    val pair = item as? Pair<*, *>
                    val row = pair?.first ?: item
                    Text(
                        text = row?.toString().orEmpty(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .combinedClickable(
                                enabled = isInteractive && enabled,
                                onLongClick = {
                                    if (pair != null) onItemSecondaryEvent(row, pair.second) else onItemSecondaryAction(row)
                                },
                                onClick = {
                                    if (pair != null) onItemEvent(row, pair.second) else onItemAction(row)
                                },
                            )
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                    )
                }
            }
        }
    }
}
