package app.screen2

import app.actions2.ActionViewModel
import app.appliance.model.ApplianceType
import app.task.TaskItem
import app.tasks.flow.TaskFlowItem

/**
 * Dispatches a [TaskFlowItem] that sets a single field of the task: the title
 * when [field] is 0, the start time when it is 1 and the end time otherwise.
 */
class TaskFieldUpdater(
    private val taskViewModel: ActionViewModel,
    private val appliance: TaskItem,
    private val type: ApplianceType?,
    private val field: Int,
) : (String) -> Unit {
    /**
     * Each dispatch sets one field only, and each is keyed by the task's unique id together with
     * the appliance type.
     */
    override fun invoke(value: String) {
        when (field) {
            0 -> taskViewModel.dispatch(
                TaskFlowItem(
                    id = appliance.getUniqueId(),
                    title = value,
                    applianceType = type,
                ),
            )
            1 -> taskViewModel.dispatch(
                TaskFlowItem(
                    id = appliance.getUniqueId(),
                    startTime = value,
                    applianceType = type,
                ),
            )
            else -> taskViewModel.dispatch(
                TaskFlowItem(
                    id = appliance.getUniqueId(),
                    endTime = value,
                    applianceType = type,
                ),
            )
        }
    }
}
