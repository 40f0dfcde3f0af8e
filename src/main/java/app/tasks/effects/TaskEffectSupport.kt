package app.tasks.effects

import app.account2.AccountState
import app.appliance.model.ApplianceType
import app.care.debugmenu.AppState
import app.meltezo.RoutineDto
import app.task.TaskItem
import app.task3.AirPurifierTaskProperties
import java.util.Collections
import java.util.IdentityHashMap

// The members that TaskEffectHandler reads under other names than the tree's classes give them
// (the classes are in other helpers' folders, so they stand here as extensions of the hub's package).

/** The task's shown name (its title). */
val TaskItem.displayName: String get() = title

/** This task with the shown name [displayName] (its title) and the settings [properties]. */
fun TaskItem.copy(displayName: String, properties: Any?): TaskItem = copy(title = displayName, properties = properties)

/** One item of a task's routine: its name, whether it is on or must be kept, and its category. */
data class TaskItemEntity(
    val name: String? = null,
    val enabled: Boolean? = null,
    val mandatory: Boolean? = null,
    val category: String? = null,
)

/** The items set on each routine, by the routine object itself (a routine's fields change while it is edited). */
private val routineItems: MutableMap<RoutineDto, List<TaskItemEntity>?> = Collections.synchronizedMap(IdentityHashMap())

/** The items of a task's routine; null until set. */
var RoutineDto.items: List<TaskItemEntity>?
    get() = routineItems[this]
    set(value) {
        routineItems[this] = value
    }

/** The stored tasks, against which an edited task is compared. */
class TaskDrafts(private val tasks: List<TaskItem>) {
    /** Whether [item] differs from the stored task [taskId]; a task not stored yet is modified. */
    fun isModified(taskId: String, item: TaskItem): Boolean = tasks.firstOrNull { it.taskId == taskId } != item
}

/** The stored tasks of the task slice. */
val AppState.taskDrafts: TaskDrafts get() = TaskDrafts(taskState.tasks)

/** The account's user (the account state holds the user's details, country included). */
val AccountState.user: AccountState get() = this

/** The purifier's mode in a task (its work mode). */
val AirPurifierTaskProperties.mode: String get() = workmode

fun ApplianceType.isAirConditioner(): Boolean = this == ApplianceType.WellbeingLegacyAC || this == ApplianceType.WellbeingCombiAc

fun ApplianceType.isDehumidifier(): Boolean = this == ApplianceType.WellbeingDehumidifier

/** A humidifier: the purifier with humidity. */
fun ApplianceType.isHumidifier(): Boolean = this == ApplianceType.PurifierHumidity

/** A refrigerator. */
fun ApplianceType.isRefrigerator(): Boolean = this == ApplianceType.Fridge
