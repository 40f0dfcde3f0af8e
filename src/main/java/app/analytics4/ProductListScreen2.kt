package app.analytics4

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import selection.SelectionItem

/**
 * The product chips of the shop (the composable the shop screens call by the product-list name):
 * one chip per item, [chipSpacing] apart, scrolling sideways when [isScrollable]. A tap on a chip
 * reports its id; a tap on the selected chip clears the selection unless [singleSelection].
 */
@Composable
fun ProductListScreen2(
    modifier: Modifier = Modifier,
    selectionItems: List<SelectionItem>,
    isScrollable: Boolean = true,
    contentAlignment: Alignment.Horizontal = Alignment.Start,
    singleSelection: Boolean = true,
    chipSpacing: Dp,
    showChipRow: Boolean = true,
    onSelectionIndexChanged: (String) -> Unit,
    onClearSelection: () -> Unit,
) {
    if (!showChipRow) return
    val rowModifier = if (isScrollable) modifier.fillMaxWidth().horizontalScroll(rememberScrollState()) else modifier.fillMaxWidth()
    Row(modifier = rowModifier, horizontalArrangement = Arrangement.spacedBy(chipSpacing, contentAlignment)) {
        selectionItems.forEach { item ->
            FilterChip(
                selected = item.isSelected,
                onClick = {
                    if (item.isSelected && !singleSelection) onClearSelection() else onSelectionIndexChanged(item.id)
                },
                label = { Text(item.labelShort) },
                modifier = Modifier.semantics { item.descriptionLong?.let { contentDescription = it } },
            )
        }
    }
}
