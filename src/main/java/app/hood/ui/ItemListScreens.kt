package app.hood.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.composeInline

/**
 * The screen content that app.hood.ui.DispatchLambda2 (kind 0) re-invokes (app.screens2.ScreenLayout.showScreenContent):
 * the rows of [viewModel]'s items (app.hood.ui.LazyRowContent), a tap selecting the row where
 * [selectOnTap] and handing its id to [onItemTap]; [isCompact] draws the rows closer, [isEnabled]
 * lets them be tapped. [spec] declares nothing this content reads.
 */
fun showItemListContent(
    selectOnTap: Boolean,
    viewModel: ItemListViewModel,
    spec: ItemListSpec?,
    onItemTap: (Any?) -> Any?,
    isCompact: Boolean,
    isEnabled: Boolean,
    composer: Composer,
    changed: Int,
) = composeInline(composer, changed) {
    val items = viewModel.items.value
    LazyColumn(Modifier.fillMaxWidth()) {
        LazyRowContent(ListState(), items, {}, selectOnTap, viewModel, onItemTap, isCompact, isEnabled).invoke(this)
    }
}

/**
 * The item list that app.hood.ui.ScreenLambda re-invokes (app.screens2.ScreenLayout.showScreen), in its
 * plainest form: on a surface raised by [elevation], each of [items] (a row's text, or the item as
 * text) in a row aligned by [alignment]; a tap hands the item to [onClick] while [enabled]; the row
 * that is [selected] (the list's selected flag with [active]: the first row) shows its mark where
 * [showLabel]; a close button calls [onDismiss]. [shape] declares nothing this list reads.
 */
fun showItemChoices(
    modifier: Modifier?,
    items: List<*>?,
    shape: AccountAlertState?,
    enabled: Boolean,
    alignment: Alignment.Horizontal?,
    showLabel: Boolean,
    selected: Boolean,
    elevation: Float,
    active: Boolean,
    onClick: ((Any?) -> Any?)?,
    onDismiss: (() -> Any?)?,
    composer: Composer,
    changed: Int,
) = composeInline(composer, changed) {
    Surface(modifier ?: Modifier, tonalElevation = elevation.dp) {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = alignment ?: Alignment.Start) {
            if (onDismiss != null) {
                IconButton(onClick = { onDismiss() }) { Icon(Icons.Filled.Close, contentDescription = null) }
            }
            items.orEmpty().forEachIndexed { index, item ->
                val row = item as? ListItem
                Row(
                    Modifier.fillMaxWidth().clickable(enabled = enabled) { onClick?.invoke(item) }.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (showLabel) RadioButton(selected = row?.selected ?: (selected && active && index == 0), onClick = null)
                    Text(row?.text ?: item.toString())
                }
            }
        }
    }
}
