package app.fridge.holidaytask

import app.task.TaskItem

/** The holiday task editor's task copies, in the form that its Java actions (SubmitAction) call. */
object HolidayTaskItems {
    /**
     * A copy of [from] in the compiled copy's form: bit i of [mask] keeps field i of TaskItem (in
     * declaration order); a clear bit takes the value given. The values given are those of
     * isEnabled (4), title (5), settingsPreview (6), taskEntity (7), appliance (8), startTime (10),
     * timeDaysSettingsEnabled (11), endTime (12) and properties (13); a null given for a field that
     * may not be null keeps the field.
     */
    @JvmStatic
    fun copy(
        from: TaskItem,
        isEnabled: Boolean,
        title: String?,
        settingsPreview: List<Any?>?,
        taskEntity: app.meltezo.RoutineDto?,
        appliance: app.appliance.model.Appliance?,
        startTime: String?,
        timeDaysSettingsEnabled: Boolean,
        endTime: String?,
        properties: Any?,
        mask: Int,
    ): TaskItem = from.copy(
        isEnabled = if (mask and (1 shl 4) != 0) from.isEnabled else isEnabled,
        title = if (mask and (1 shl 5) != 0) from.title else title ?: from.title,
        settingsPreview = if (mask and (1 shl 6) != 0) from.settingsPreview else settingsPreview ?: from.settingsPreview,
        taskEntity = if (mask and (1 shl 7) != 0) from.taskEntity else taskEntity ?: from.taskEntity,
        appliance = if (mask and (1 shl 8) != 0) from.appliance else appliance,
        startTime = if (mask and (1 shl 10) != 0) from.startTime else startTime,
        timeDaysSettingsEnabled = if (mask and (1 shl 11) != 0) from.timeDaysSettingsEnabled else timeDaysSettingsEnabled,
        endTime = if (mask and (1 shl 12) != 0) from.endTime else endTime,
        properties = if (mask and (1 shl 13) != 0) from.properties else properties,
    )
}
