package app.selection

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.coldstorage.CavitySize

/**
 * The drink sizes a selector offers, each under its label ([CavitySize.getUnit]: its volume in the
 * unit the user chose), in order.
 */
class SelectableItems(val sizes: List<CavitySize>) {
    val labels: List<String>
        get() = sizes.map { CavitySize.getUnit(it) }
}

/**
 * The labels of [items] side by side (the row scrolls where they are wider than it), the one equal
 * to [selectedValue] checked; a tap hands the entry's label to [onValueSelected].
 */
@Composable
fun ItemSelector(
    items: SelectableItems,
    selectedValue: String,
    onValueSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp).selectableGroup().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        for (label in items.labels) {
            val selected = label == selectedValue
            Row(
                modifier = Modifier.selectable(
                    selected = selected,
                    role = Role.RadioButton,
                    onClick = { onValueSelected(label) },
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = selected, onClick = null)
                Text(text = label)
            }
        }
    }
}
