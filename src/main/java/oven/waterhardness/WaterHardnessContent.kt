/*
 * Draws the water hardness screen from one snapshot of the view state and sends each tap straight
 * to the view model, whose next state comes back through uiState and recomposes the screen.
 */
package oven.waterhardness

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.connectivity2.LabelResolver

/**
 * The body of the water hardness screen: the unit chips, one row per level with its range in the
 * selected unit, and the save button. Nothing can be changed while saving or while the oven is
 * disconnected; save is offered only once the level differs from the oven's.
 */
@Composable
internal fun WaterHardnessContent(
    labelResolver: LabelResolver,
    viewModel: WaterHardnessActions,
    uiState: State<OvenWaterHardnessViewState>,
) {
    // Reading uiState.value here subscribes this composition to later states and gives every part
    // the same snapshot.
    val state = uiState.value
    // Chips and rows lock while saving or while disconnected; the save button follows
    // isControlsLocked instead.
    val editable = !state.progress && !state.isOvenDisconnected
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A chip is selected by its position against selectedUnitIndex, but a tap passes the
            // chip's id, not its index.
            state.unitsChipsItems.forEachIndexed { index, item ->
                FilterChip(
                    selected = index == state.selectedUnitIndex,
                    onClick = { viewModel.onTextChanged(item.id) },
                    label = { Text(item.text) },
                    enabled = editable,
                )
            }
        }
        // Rows follow the order of whValues, and selectedWaterHardnessIndex marks one of them by
        // position.
        state.whValues.forEachIndexed { index, value ->
            val selected = index == state.selectedWaterHardnessIndex
            // The whole row takes the tap and carries the accessibility description, so the radio
            // button gets onClick null.
            Row(
                Modifier
                    .fillMaxWidth()
                    .selectable(selected = selected, enabled = editable, onClick = { viewModel.onIndexSelected(index) })
                    .semantics { contentDescription = value.description },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = selected, onClick = null, enabled = editable)
                // Levels count from one: the row at index 0 shows the label formatted with 1.
                Text(labelResolver.getFormattedString(Keys.keyOf("Level_WaterHardness"), (index + 1).toString()))
                // The weighted spacer pushes the range text to the row's end.
                Spacer(Modifier.weight(1f))
                Text(value.value)
            }
        }
        // Takes the leftover height, which keeps the button at the bottom of the column.
        Spacer(Modifier.weight(1f))
        Button(onClick = { viewModel.save() }, enabled = !state.isControlsLocked, modifier = Modifier.fillMaxWidth()) {
            Text(labelResolver.getString(Keys.textKey("Save_Button")))
        }
    }
}
