package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.power.PowerLevelPickerViewState

/** The power level picker: [header] over one row per level the oven offers, the selected one marked; a row hands its position to [onValueChanged]. */
@Composable
fun PowerLevelPickerContent(viewState: PowerLevelPickerViewState, header: String, onValueChanged: (Any?) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(header)
        viewState.availableValuesFormatted.forEachIndexed { index, label ->
            androidx.compose.foundation.layout.Row(
                modifier = Modifier.fillMaxWidth().clickable { onValueChanged(index) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = index == viewState.selectedValueIndex, onClick = { onValueChanged(index) })
                Text(label)
            }
        }
    }
}

/** The power level hint: [dialog]'s message while it is visible; its action (and dismissing it) runs [onDismiss]. */
@Composable
fun PowerLevelDialogContent(dialog: app.power.PowerLevelDialog, onDismiss: () -> Unit) {
    if (dialog.visible) {
        AlertDialog(
            onDismissRequest = { if (dialog.cancelable) onDismiss() },
            text = { Text(dialog.message) },
            confirmButton = { TextButton(onClick = onDismiss) { Text(dialog.actionLabel) } },
        )
    }
}
