package app.selection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.connectivity2.LabelResolver
import app.fridge.FridgeMode
import app.ui11.AppText
import theme.AppTheme

/**
 * The fridge's mode tabs as a single-choice list under the header [selected]: one row per entry
 * of [items] (its label resolved through [labelResolver]), the one of [selectedId] chosen.
 * Choosing a row hands [onSelect] the mode at the row's id (its position in [FridgeMode]).
 */
@Composable
fun SelectionList(
    labelResolver: LabelResolver,
    items: SelectionItems,
    selectedId: String,
    onSelect: (FridgeMode) -> Unit,
    selected: String,
) {
    Column(modifier = Modifier.fillMaxWidth().selectableGroup()) {
        if (selected.isNotEmpty()) {
            AppText(text = selected, style = AppTheme.typography.body, color = AppTheme.colors.onSurface)
        }
        items.items.forEach { item ->
            val isSelected = item.id == selectedId
            val mode = item.id.toIntOrNull()?.let { FridgeMode.entries.getOrNull(it) }
            Row(
                modifier = Modifier.fillMaxWidth().selectable(
                    selected = isSelected,
                    role = Role.RadioButton,
                    onClick = { if (mode != null) onSelect(mode) },
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = isSelected, onClick = null)
                AppText(text = labelResolver.getString(item.label), style = AppTheme.typography.body)
            }
        }
    }
}
