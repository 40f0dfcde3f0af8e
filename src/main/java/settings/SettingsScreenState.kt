package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import radio.RadioOption
import selection.SelectionItem
import selection.SelectionList
import waterhardness.WaterHardnessRow

/**
 * The choice part of a settings screen: its [title], the [selectedTitle] chosen, the chips of
 * [selection], the [description] of the chosen one; a tap on a chip goes to [onSelect].
 */
class SettingsInputState(
    val title: String,
    val selectedTitle: String,
    val selection: SelectionList,
    val description: String,
    val onSelect: (SelectionItem) -> Unit,
)

/**
 * The table part of a settings screen: its [rows] ([highlightedRow] marked), the [unitOptions] the
 * table can be shown in, the [selectedLevel] and [selectedUnit]; a tap on a row goes to
 * [onRowSelected], on a unit to [onUnitSelected].
 */
class SettingsListState(
    val rows: List<WaterHardnessRow>,
    val highlightedRow: Int,
    val unitOptions: List<RadioOption>,
    val selectedLevel: Int,
    val selectedUnit: Int,
    val onRowSelected: (Int) -> Unit,
    val onUnitSelected: (RadioOption) -> Unit,
)

/**
 * The body of a settings screen: the [description], the chips of [inputState] (while
 * [isEditable] and not [isLocked]) with the chosen one's description, the [note] where the setting
 * cannot be changed, the unit choice and the table of [listState].
 */
@Composable
fun settingsItems(
    isLocked: Boolean,
    listState: SettingsListState,
    isEditable: Boolean,
    inputState: SettingsInputState,
    description: String,
    note: String,
) {
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        if (description.isNotEmpty()) {
            Text(description, style = MaterialTheme.typography.bodyMedium)
        }
        Text(inputState.title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp))
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            inputState.selection.items.forEach { item ->
                FilterChip(
                    selected = item.labelShort == inputState.selectedTitle,
                    onClick = { inputState.onSelect(item) },
                    label = { Text(item.labelShort) },
                    enabled = isEditable && !isLocked,
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
        }
        if (inputState.description.isNotEmpty()) {
            Text(inputState.description, style = MaterialTheme.typography.bodyMedium)
        }
        if (!isEditable || isLocked) {
            Text(note, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(vertical = 8.dp))
        }
        listState.unitOptions.forEach { option ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { listState.onUnitSelected(option) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = option.selected, onClick = { listState.onUnitSelected(option) })
                Column {
                    Text(option.title, style = MaterialTheme.typography.bodyLarge)
                    option.subtitle?.takeIf { it.isNotEmpty() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
        listState.rows.forEachIndexed { index, row ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = isEditable && !isLocked) { listState.onRowSelected(index) }
                    .semantics(mergeDescendants = true) { contentDescription = row.contentDescription }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val style = if (index == listState.highlightedRow) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyLarge
                Text(row.number, style = style, modifier = Modifier.padding(end = 16.dp))
                Text(row.range, style = style, modifier = Modifier.weight(1f))
                row.recommendation?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        }
    }
}
