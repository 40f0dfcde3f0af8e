package app.fridge.holidaytask

import app.di.lambdas.DateTimePickerData
import kotlinx.datetime.LocalDateTime

/**
 * The holiday task editor's screen state in the shape that the Java task actions and the task
 * screens read, with the fields of [JalreFenHolidayViewState] (the view model's own state):
 * the busy flags, whether the task is new and may be deleted, the texts shown,
 * the task's title, whether it may be saved, and the chosen dates. The screens read the title as
 * [name] and the start as [dateTime].
 */
data class HolidayTaskViewState(
    val progress: Boolean,
    val deleteButtonProgress: Boolean,
    val isNewTask: Boolean,
    val isDeleteButtonEnabled: Boolean,
    val topBarTitle: String,
    val applianceName: String,
    val infoMessage: String,
    @JvmField val taskTitle: String,
    val isSaveButtonEnabled: Boolean,
    @JvmField val selectedDateTimeData: DateTimePickerData,
) {
    /** The same state as the view model keeps it. */
    internal constructor(state: JalreFenHolidayViewState) : this(
        state.progress, state.deleteButtonProgress, state.isNewTask, state.isDeleteButtonEnabled,
        state.topBarTitle, state.applianceName, state.infoMessage, state.taskTitle,
        state.isSaveButtonEnabled, state.selectedDateTimeData,
    )

    /** The task's title, as the task screen's name field reads it. */
    val name: String get() = taskTitle

    /** When the task starts, as the task screen's date selector reads it. */
    val dateTime: LocalDateTime get() = selectedDateTimeData.start

    companion object {
        /**
         * [copy] in the form the Java task actions use, which pass every field but [infoMessage]
         * and [taskTitle]: bit i of [mask] keeps field i (in declaration order) of [from]; a field
         * whose bit is clear takes the value given. Fields 6 and 7 are always kept.
         */
        @JvmStatic
        fun copy(
            from: HolidayTaskViewState,
            progress: Boolean,
            deleteButtonProgress: Boolean,
            isNewTask: Boolean,
            isDeleteButtonEnabled: Boolean,
            topBarTitle: String?,
            applianceName: String?,
            isSaveButtonEnabled: Boolean,
            selectedDateTimeData: DateTimePickerData?,
            mask: Int,
        ): HolidayTaskViewState = HolidayTaskViewState(
            if (mask and 1 != 0) from.progress else progress,
            if (mask and 2 != 0) from.deleteButtonProgress else deleteButtonProgress,
            if (mask and 4 != 0) from.isNewTask else isNewTask,
            if (mask and 8 != 0) from.isDeleteButtonEnabled else isDeleteButtonEnabled,
            if (mask and 16 != 0) from.topBarTitle else topBarTitle ?: from.topBarTitle,
            if (mask and 32 != 0) from.applianceName else applianceName ?: from.applianceName,
            from.infoMessage,
            from.taskTitle,
            if (mask and 256 != 0) from.isSaveButtonEnabled else isSaveButtonEnabled,
            if (mask and 512 != 0) from.selectedDateTimeData else selectedDateTimeData ?: from.selectedDateTimeData,
        )
    }
}
