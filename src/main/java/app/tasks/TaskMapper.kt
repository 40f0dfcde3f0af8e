/*
 * Turns routine data into task display pieces. Subclasses build TaskItems, while the shared
 * helpers produce a predefined name, a localized day summary and a formatted start-to-stop time
 * range. toTaskDays and toTaskTime return plain holders (TaskDays, TaskTime) for callers to
 * combine; toTaskTime gets its TimeFormatter from Koin rather than from the constructor.
 */
package app.tasks

import app.api.Keys
import app.appliance.model.Appliance
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.device.TimeFormatter
import app.meltezo.RoutineDto
import app.meltezo.TaskOrderTag
import app.task.TaskItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

abstract class TaskMapper(
    val resources: LabelResolver,
    timeFormatter: TimeFormatter
) {

    abstract fun buildTaskFromEntity(taskEntity: RoutineDto, appliance: Appliance?): TaskItem

    abstract fun buildTask(index: Int, applianceId: String, days: List<String>): TaskItem

    /**
     * index is zero-based and the label receives index + 1, so index 0 formats with "1".
     */
    fun getPredefinedName(index: Int): String {
        return resources.getFormattedString(
            Keys.keyOf("Task_Predefined"),
            (index + 1).toString()
        )
    }

    /**
     * Checks run in order: all days gives the every-day label; exactly five days covering the
     * weekdays gives the weekdays label; exactly two covering the weekend gives the weekends
     * label; otherwise each day's own label is joined with ", " in list order. Null gives an empty
     * list and an empty string.
     */
    fun toTaskDays(days: List<String>?): TaskDays {
        var daysString = ""
        if(days != null){
            // There is no size check here, so any list containing every day, even with extra or
            // repeated entries, gets the every-day label.
            if(days.containsAll(Schedule.getEveryDaysForApp())){
                daysString = ResourceStrings.getString2(
                    Keys.keyOf("Tasks_EveryDay")
                )
            }else if(days.size == 5 && days.containsAll(Schedule.getWeekDaysForApp())){
                daysString = ResourceStrings.getString2(
                    Keys.keyOf("Weekdays_Long")
                )
            }else if(days.size == 2 && days.containsAll(Schedule.getWeekEndsForApp())){
                daysString = ResourceStrings.getString2(
                    Keys.keyOf("Weekends_Long")
                )
            }else{
                days.forEachIndexed { index, s ->
                    daysString += ResourceStrings.getString2(
                        Schedule.valueOf(s).stringKey()
                    )
                    if(index != days.size - 1) daysString += ", "
                }
            }
        }
        return TaskDays(
            daysList = days ?: emptyList(),
            weekDaysString = daysString
        )
    }

    companion object : KoinComponent {

        /**
         * A time counts only when it splits on ":" into exactly three parts, none of them the text
         * "null". "15:28:00" is formatted, while "15:28" gives two parts and is treated as
         * missing.
         */
        fun toTaskTime(taskEntity: RoutineDto): TaskTime {
            var startTime: String? = taskEntity.start.time
            var endTime: String? = taskEntity.end.time

            // A usable time has three ":"-separated parts
            val startSplitTime = if(startTime != null)
                startTime.split(":")
            else null

            val endSplitTime = if(endTime != null)
                endTime.split(":")
            else null
            val timeFormatter: TimeFormatter = get<TimeFormatter>()
            var appendedString = ""

            when {
                // Starts at: 15:28 - 00:00
                startSplitTime != null && (startSplitTime.size == 3 && !startSplitTime.contains("null")) -> {

                    appendedString = timeFormatter.formatTime(startTime!!)

                    if (taskEntity.orderTag == TaskOrderTag.ECP_START) {
                        appendedString = "Starts at: $appendedString"
                    }
                }
                else -> {
                    // An unusable start becomes an empty string, so the returned startTime is
                    // never null; the same holds for endTime below.
                    startTime = ""
                    appendedString = ""
                }
            }

            // The separator needs only both splits to have three parts; the "null" check is not
            // repeated here.
            if (startSplitTime?.size == 3 && endSplitTime?.size == 3) {
                appendedString = "$appendedString - "
            }

            when {
                // Stops at: 15:28 - 00:00
                endSplitTime != null && (endSplitTime.size == 3 && !endSplitTime.contains("null")) -> {

                    appendedString += timeFormatter.formatTime(endTime!!)
                    if (taskEntity.orderTag == TaskOrderTag.ECP_END) {
                        // The prefix wraps the whole string built so far, so under ECP_END a full
                        // range reads "Stops at: <start> - <end>".
                        appendedString = "Stops at: $appendedString"
                    }
                }

                else -> {
                    endTime = ""
                }
            }

            return TaskTime(
                appendedString,
                startTime,
                endTime
            )
        }
    }

}
