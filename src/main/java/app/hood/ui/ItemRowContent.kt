package app.hood.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.composeInline

/**
 * A compiled-form row body (item scope, index, composer, changed) of [LazyRowContent]: the row of
 * [items] at the index, its text and subtitle with a selection mark; a tap (when [isEnabled] and
 * the row is enabled) goes through [ItemTapHandler] with the row's new checked state. [isCompact]
 * draws the row with less padding.
 */
class ItemRowContent(
    val items: List<ListItem>,
    val selectOnTap: Boolean,
    val itemListViewModel: ItemListViewModel,
    val onItemTap: (Any?) -> Any?,
    val isCompact: Boolean,
    val isEnabled: Boolean,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val item = items[(indexArg as Number).toInt()]
        val onTap = ItemTapHandler(selectOnTap, itemListViewModel, onItemTap)
        val enabled = isEnabled && item.enabled
        composeInline(composer, 0) {
            Row(
                modifier = Modifier
                    .clickable(enabled = enabled) { onTap(item, !item.isChecked) }
                    .padding(horizontal = if (isCompact) 8.dp else 16.dp, vertical = if (isCompact) 4.dp else 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    Text(item.text)
                    item.subtitle?.let { Text(it) }
                }
                RadioButton(selected = item.isSelected, onClick = { onTap(item, !item.isChecked) }, enabled = enabled)
            }
        }
        return Unit
    }
}
