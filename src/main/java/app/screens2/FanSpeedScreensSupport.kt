package app.screens2

import app.ui5.FullPanel as Ui5FullPanel
import acs.AcsType
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.api.Keys
import app.api.TextKey
import app.capabilities2.WellbeingAc
import app.connectivity2.ResourceStrings
import app.dalvolia.ClimateStateFactory
import app.galririx.AcStatusPresenter
import app.picker.PickerLayout
import app.settings3.ProfilerSession
import app.task.TaskItem
import app.task3.AcTaskProperties
import wellbeing.MelroZa

/**
 * A screen that picks one of [options] (the [selected] one marked) under [title], with a [note]
 * under the list; back runs [onNavBack], a pick [onOptionSelected].
 */
@Composable
fun OptionPickerScreen(
    title: TextKey,
    options: List<Any?>,
    selected: Any?,
    note: TextKey?,
    layout: PickerLayout,
    onNavBack: () -> Unit,
    onOptionSelected: (Any?) -> Unit,
) {
    Ui5FullPanel(title = ResourceStrings.getString2(title), onBack = onNavBack) {
        Column(modifier = Modifier.fillMaxWidth()) {
            for (option in options) {
                Column(
                    modifier = Modifier.fillMaxWidth().clickable { onOptionSelected(option) }.padding(16.dp),
                ) {
                    androidx.compose.foundation.layout.Row {
                        RadioButton(selected = option == selected, onClick = { onOptionSelected(option) })
                        Text(text = ResourceStrings.labelFor(option?.toString()), modifier = Modifier.padding(start = 8.dp))
                    }
                }
            }
            if (note != null) {
                Text(text = ResourceStrings.getString2(note), style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(16.dp))
            }
        }
    }
}

/** The label of an option value (its text key is the value itself); "" for none. */
fun ResourceStrings.labelFor(value: String?): String = if (value.isNullOrEmpty()) "" else getString2(Keys.keyOf(value))

/** The fan speeds an air conditioner offers in [mode]: the given [options], else those it reports. */
fun ClimateStateFactory.buildSensorReadings(ac: WellbeingAc, mode: Any?, options: List<Any?>?): List<Any?> =
    options ?: ac.fanSpeedSettingOptions.map { it.value }

/** The note under the fan speed list: the presenter's, where the mode is one it knows. */
fun AcStatusPresenter.getFanSpeedNote(acProject: AcsType, mode: Any?, fanSpeed: Any?, temperature: Int): TextKey? =
    getFanSpeedNote(acProject, mode as? aircon.AcMode, fanSpeed as? app.models.FanSpeedSetting, temperature)

val WellbeingAc.acProject: AcsType
    get() = getAcProject()

val WellbeingAc.temperatureValue: Int
    get() = getTemperatureValue()

/** The mode setting of the air conditioner. */
val WellbeingAc.modeSetting: MelroZa
    get() = mode

/** The fan speeds the air conditioner offers. */
val WellbeingAc.fanSpeedOptions: List<Any?>
    get() = fanSpeedSettingOptions.map { it.value }

/** The fan speed a routine step sets. */
val ProfilerSession.fanSpeed: Any?
    get() = mode

/** The settings of a task's step. */
val TaskItem.state: Any?
    get() = properties

/** The fan speed a task sets. */
val AcTaskProperties.fanSpeed: Any?
    get() = fanSpeedSetting

/** The fan speeds a task offers (none of its own: the appliance's are used). */
val AcTaskProperties.fanSpeedOptions: List<Any?>?
    get() = null

/** The store action: the fan speed [fanSpeed] was picked for the air conditioner [applianceId]. */
data class AcFanSpeedSelected(val applianceId: String, val fanSpeed: Any?)

/** The store action: the fan speed [fanSpeed] was picked for the task [taskId]. */
data class TaskFanSpeedSelected(val taskId: String?, val fanSpeed: Any?)

fun ActionViewModel.onFanSpeedSelected(ac: WellbeingAc, fanSpeed: Any?) {
    dispatch(AcFanSpeedSelected(ac.id, fanSpeed))
}

fun ActionViewModel.setFanSpeed(ac: WellbeingAc, fanSpeed: Any?) {
    dispatch(AcFanSpeedSelected(ac.id, fanSpeed))
}

fun ActionViewModel.onTaskFanSpeedSelected(task: TaskItem, fanSpeed: Any?) {
    dispatch(TaskFanSpeedSelected(task.taskId, fanSpeed))
}
