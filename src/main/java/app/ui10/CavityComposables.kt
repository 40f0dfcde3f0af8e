@file:JvmName("CavityComposables")
package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import appliance.oven.CavityPosition
import localization.localizedString
import theme.AppTheme

/**
 * The cavities of an oven to choose from, one row each with a radio button; the [selected] one is
 * checked and a click on a row hands its position to [onSelect]. Each row's text is the label of
 * the position's name (placeholder key).
 */
@Composable
fun CavityPositionList(positions: List<CavityPosition>, selected: CavityPosition, onSelect: (CavityPosition) -> Unit) {
    Column(Modifier.fillMaxWidth().selectableGroup()) {
        positions.forEach { position ->
            val isSelected = position == selected
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = isSelected, role = Role.RadioButton, onClick = { onSelect(position) })
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = isSelected, onClick = null)
                Text(
                    text = localizedString(position.name),
                    style = AppTheme.typography.body,
                    modifier = Modifier.padding(start = 16.dp),
                )
            }
        }
    }
}
