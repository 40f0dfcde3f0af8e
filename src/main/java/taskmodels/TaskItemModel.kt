package taskmodels

import app.task.TaskItem
import rvc.WellbeingRvcGeneral

/** A task of a robot vacuum's list together with the robot ([applianceWrapper]) it belongs to. */
data class TaskItemModel(
    val applianceWrapper: WellbeingRvcGeneral,
    val taskItem: TaskItem,
)
