/*
 * Lays out wheel pickers side by side; the double picker draws one wheel per column, each taking
 * an equal share of the row's width.
 */
package widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import picker.PickerColumn
import wheelpicker.wheelPicker

/** Pickers side by side. */
object PickerRows {
    /** Two wheel pickers in a row: [first] and [second]. */
    @Composable
    fun DoublePicker(modifier: Modifier, first: PickerColumn, second: PickerColumn) {
        Row(modifier) {
            for (column in listOf(first, second)) {
                // A chosen label is passed through the column's keyOf before onSelect, so the
                // column receives a key rather than the label text.
                wheelPicker(
                    onValueChanged = { label -> column.onSelect(column.keyOf(label)) },
                    initialValue = column.selectedLabel(),
                    frameStyle = MaterialTheme.colorScheme.primary,
                    items = column.labels,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}
