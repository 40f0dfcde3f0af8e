package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import wellbeing.RunState2
import wellbeing.TimerInfo

/**
 * The row of a running or settable timer: [title], then a button that cancels the timer
 * ([onCancel]) and one that starts it ([onStart]).
 */
@Composable
fun TimerStatusRow(
    modifier: Modifier,
    timer: TimerInfo,
    title: String,
    onCancel: () -> Unit,
    onStart: () -> Unit,
) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f))
        IconButton(onClick = onCancel) { Icon(Icons.Filled.Close, contentDescription = null) }
        IconButton(onClick = onStart) { Icon(Icons.Filled.PlayArrow, contentDescription = null) }
    }
}

/**
 * The body of the timer panel of appliance [applianceName] ([applianceId]): the appliance's name
 * and the timer's [formattedDuration] while [delayedOperation] is pending; the close button hands
 * `false` to [setSheetState].
 */
@Composable
fun TimerPanelContent(
    delayedOperation: RunState2,
    labelResolver: LabelResolver,
    viewModel: ActionViewModel,
    applianceId: String,
    setSheetState: (Boolean) -> Unit,
    applianceName: String,
    formattedDuration: String,
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(applianceName, Modifier.weight(1f))
            IconButton(onClick = { setSheetState(false) }) { Icon(Icons.Filled.Close, contentDescription = null) }
        }
        Text(formattedDuration)
    }
}

/** One radio row per entry of [options]; the checked one is [selected]'s value, a click selects it. */
@Composable
fun TimerOptionPicker(options: List<Any?>, selected: MutableState<Any?>) {
    Column {
        options.forEach { option ->
            Row(
                Modifier.fillMaxWidth().selectable(selected = option == selected.value, onClick = { selected.value = option }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = option == selected.value, onClick = { selected.value = option })
                Text(option.toString())
            }
        }
    }
}
