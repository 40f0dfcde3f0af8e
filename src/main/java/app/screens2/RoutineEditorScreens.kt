package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.automation.ControlEvent
import app.automation.RoutineTrigger
import app.connectivity2.ResourceStrings
import app.routine.TimerConfig

/**
 * The editor of the routine being created or edited ([TimerConfig.currentRoutine], else the one
 * opened from the list): its name ([onNameChange]), whether it is on ([onEnabledChange]), its
 * triggers (a tap opens one, [onTriggerClick]; [onAddTrigger] adds one), its actions (a tap opens
 * one, [onActionClick]; each can be removed, [onRemoveAction]), the [warnings] the editor shows
 * (texts), and the save button ([onSave]). Without a routine it shows the save button alone.
 */
@Composable
fun RoutineEditor(
    routines: TimerConfig,
    onNameChange: (String) -> Unit,
    onEnabledChange: (Boolean) -> Unit,
    onTriggerClick: (RoutineTrigger) -> Unit,
    onAddTrigger: () -> Unit,
    onActionClick: (ControlEvent) -> Unit,
    onRemoveAction: (ControlEvent) -> Unit,
    onSave: () -> Unit,
    warnings: List<*>,
) {
    val routine = routines.currentRoutine ?: routines.selectedRoutine
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp).testTag("RoutineEditor"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (routine != null) {
            OutlinedTextField(
                value = routine.name,
                onValueChange = onNameChange,
                modifier = Modifier.fillMaxWidth().testTag("RoutineEditor name"),
            )
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(routineLabel("Routine_Title"), modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
                Switch(checked = routine.isEnabled, onCheckedChange = onEnabledChange)
            }
            for (trigger in routine.triggers) {
                Text(
                    trigger.title,
                    modifier = Modifier.fillMaxWidth().clickable { onTriggerClick(trigger) }.padding(vertical = 12.dp),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            TextButton(onClick = onAddTrigger, modifier = Modifier.testTag("RoutineEditor add trigger")) {
                Text("+")
            }
            for (action in routine.actions) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        action.title ?: "",
                        modifier = Modifier.weight(1f).clickable { onActionClick(action) }.padding(vertical = 12.dp),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    TextButton(onClick = { onRemoveAction(action) }) { Text("-") }
                }
            }
        }
        for (warning in warnings) {
            if (warning is String) Text(warning, style = MaterialTheme.typography.bodyMedium)
        }
        Button(onClick = onSave, modifier = Modifier.fillMaxWidth().testTag("RoutineEditor save")) {
            Text(routineLabel("Save"))
        }
    }
}

/** A label of the app's texts by its key. */
private fun routineLabel(key: String): String = ResourceStrings.getString2(Keys.keyOf(key))
