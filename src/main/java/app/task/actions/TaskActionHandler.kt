package app.task.actions

import app.actions2.ActionViewModel
import app.tabs.OnAirPurifierSettingsChanged
import app.task.TaskItem
import wellbeing.AirQualityType
import wellbeing.ApplianceModeValue

/**
 * A choice of an air purifier task's option sheet, handed to the store through [device] for the
 * task [task]: kind 1 the fan swing (an ApplianceModeValue), kind 2 the leading particle size of
 * the air quality scale (an AirQualityType). Without a task nothing is sent.
 */
class TaskActionHandler(
    private val device: ActionViewModel,
    private val task: TaskItem?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(choice: Any?) {
        val taskId = task?.uniqueId ?: return
        when (kind) {
            1 -> device.onAction(OnAirPurifierSettingsChanged(taskId, galriRix = choice as ApplianceModeValue))
            else -> device.onAction(OnAirPurifierSettingsChanged(taskId, pmLeadingMode = choice as AirQualityType))
        }
    }
}
