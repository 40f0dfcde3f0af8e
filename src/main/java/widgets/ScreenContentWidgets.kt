package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import controls.ListSettingControl
import controls.SelectionControl
import localization.Localizer
import localization.localizedString
import routineoptions.RoutineActionOption
import routinestate.RoutinesState
import routinetracking.RoutineEventHandler

/** Whether a toggle's value state holds "on". */
fun isToggleOn(state: MutableState<*>): Boolean = state.value == true

/** A note with its icon, drawn only while [isVisible] (an icon this build lacks is left out). */
@Composable
fun InfoNote(isVisible: Boolean, iconRes: Int, text: String) {
    if (!isVisible) return
    Row(Modifier.padding(vertical = 8.dp)) {
        val context = LocalContext.current
        if (runCatching { context.resources.getResourceName(iconRes) }.isSuccess) {
            Icon(painterResource(iconRes), contentDescription = null)
        }
        Text(text, Modifier.padding(start = 8.dp))
    }
}

/** A list setting's entries, when expanded; the one at [selectedIndex] is marked, a click chooses one by position. */
@Composable
fun ListSettingPicker(control: ListSettingControl, localizer: Localizer, selectedIndex: Int, isExpanded: Boolean, onSelect: (Any?) -> Unit) {
    if (!isExpanded) return
    Column {
        control.data?.labels.orEmpty().forEachIndexed { index, label ->
            Text(
                label,
                Modifier.clickable(enabled = control.isEditable) { onSelect(index) }.padding(8.dp),
                fontWeight = if (index == selectedIndex) FontWeight.Bold else null,
            )
        }
    }
}

/** A selection control's visible options, when expanded; the one at [selectedIndex] is marked, a click chooses one by position. */
@Composable
fun SelectionPicker(control: SelectionControl, localizer: Localizer, selectedIndex: Int, isExpanded: Boolean, onSelect: (Any?) -> Unit) {
    if (!isExpanded) return
    Column {
        control.visibleOptions().forEachIndexed { index, option ->
            Text(
                localizer.getString(option.label),
                Modifier.clickable(enabled = !control.isReadOnly) { onSelect(index) }.padding(8.dp),
                fontWeight = if (index == selectedIndex) FontWeight.Bold else null,
            )
        }
    }
}

/** The actions a routine may take, each clickable. */
@Composable
fun RoutineActionList(options: List<RoutineActionOption>, localizer: Localizer, state: RoutinesState, onOptionSelected: (RoutineActionOption) -> Unit) {
    Column {
        options.forEach { option ->
            Text(localizer.getString(option.title), Modifier.clickable { onOptionSelected(option) }.padding(vertical = 12.dp))
        }
    }
}

/** The routine editor's footer: a button that records that it was used. */
@Composable
fun RoutineFooter(localizer: Localizer, eventHandler: RoutineEventHandler) {
    components.AppButton(
        text = localizedString(app.common.textResource("Routine_Reminder")),
        style = app.button.ButtonStyle.GHOST,
        onClick = { eventHandler.onEvent("footer") },
    )
}
