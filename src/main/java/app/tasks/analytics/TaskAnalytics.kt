package app.tasks.analytics

import app.analytics.AnalyticsEvent
import app.coldstorage.FridgeAppliance
import app.task.TaskItem
import app.tracking.appliance.addApplianceParameters
import app.tracking.fridge.addFridgeParameters

/**
 * The analytics events of the task screens. The event names follow the "Task_Add_AP"/"Task_Add_CR"
 * form that TaskEffectHandler writes itself; the type codes (AC, DH, RVC, HU) and "Task_Edit" are
 * README placeholders.
 */
object TaskAnalytics {
    fun editedTaskEvent(task: TaskItem): AnalyticsEvent = taskEvent("Task_Edit", task)

    fun airConditionerTaskEvent(task: TaskItem, added: Boolean): AnalyticsEvent = taskEvent(name(added, "AC"), task)

    fun dehumidifierTaskEvent(task: TaskItem, added: Boolean): AnalyticsEvent = taskEvent(name(added, "DH"), task)

    fun robotVacuumTaskEvent(task: TaskItem, added: Boolean): AnalyticsEvent = taskEvent(name(added, "RVC"), task)

    fun humidifierTaskEvent(task: TaskItem, added: Boolean): AnalyticsEvent = taskEvent(name(added, "HU"), task)

    /** The event [name] about the fridge [fridge], with its appliance and fridge parameters. */
    fun jalreFenEvent(name: String, fridge: FridgeAppliance): AnalyticsEvent {
        val event = AnalyticsEvent(name)
        addApplianceParameters(event, fridge)
        addFridgeParameters(event, fridge)
        return event
    }

    private fun name(added: Boolean, code: String): String = if (added) "Task_Add_$code" else "Task_Edit_$code"

    /** The task's times, days and state, with the appliance's parameters. */
    private fun taskEvent(name: String, task: TaskItem): AnalyticsEvent {
        val event = AnalyticsEvent(
            name,
            mapOf(
                "Start_Time" to task.startTime,
                "End_Time" to task.endTime,
                "Days" to task.repeatDays.selectedDays().toString(),
                "State" to if (task.isEnabled) "Enabled" else "Disabled",
            ),
        )
        return addApplianceParameters(event, task.appliance)
    }
}
