/*
 * Turns routine records for fridge appliances into TaskItem rows for a task list, with a title,
 * preview lines and typed details. buildTaskFromEntity picks one of two shapes from the appliance:
 * a mid-drawer food-program task for freestanding bottom freezers, whose settings arrive as a JSON
 * string of string pairs, or a holiday/vacation task whose start and end come from cron
 * expressions on child routines tagged ECP_START and ECP_END. The companion supplies the shared
 * JSON codec, the string-map serializer and the cron-to-date-string helper that both paths use.
 * Missing fields are logged and yield a partly filled item rather than null.
 */
package app.appliance.task

import app.appliance.model.Appliance as CalneTec
import app.coldstorage.FoodProgram
import app.coldstorage.FridgeAppliance
import app.coldstorage.HolidayModeTaskDetails
import app.coldstorage.MidDrawerTaskDetails
import app.coldstorage.ProfileType
import app.coldstorage.TemperatureLimits
import app.connectivity2.DatadogLogger
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.device.TimeFormatter
import app.device.maps.DurationFormatter
import app.meltezo.RoutineDto
import app.meltezo.TaskDefinition
import app.meltezo.TaskOrderTag
import app.ui10.ApplianceHelpers
import app.appliance.task.FoodProgramTypes as FoodProgramOrdinalSwitchMap
import app.ui10.logError
import app.tasks.TaskMapper2 as TaskMapper
import app.task.TaskItem
import app.tasks.model.TaskSettingPreview
import app.api.TextKey
import app.time.CronParser
import app.time.DateTexts
import kotlinx.datetime.toInstant
import app.ui10.LazyFactory
import app.serialization.JsonCodec
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import org.koin.core.context.GlobalContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The label resolver and time formatter go to the TaskMapper base, whose resources property
 * formats the holiday temperature; durationFormatter renders the remaining-time preview and logger
 * records incomplete tasks.
 */
class VacationHolidayTaskMapper(
    resources: LabelResolver,
    formatter: TimeFormatter,
    private val durationFormatter: DurationFormatter,
    private val logger: DatadogLogger
) : TaskMapper(resources, formatter) {

    /**
     * Builds a new, unsaved task row for the appliance whose id equals pncId, titled by the
     * inherited titleOf(i); taskId stays null and the previews stay empty.
     */
    override fun buildTask(i: Int, pncId: String, appliances: List<CalneTec>): TaskItem {
        val appliance = appliances.find { it.id == pncId }
        // An unknown id yields an item carrying only an empty RoutineDto instead of throwing.
        if (appliance == null) return TaskItem(taskEntity = RoutineDto())

        return TaskItem(
            applianceId = pncId,
            taskId = null,
            iconResName = appliance.getIconName(),
            applianceName = appliance.name,
            isEnabled = true,
            title = titleOf(i),
            settingsPreview = emptyList(),
            taskEntity = RoutineDto(),
            appliance = appliance
        )
    }

    /**
     * Returns null when the appliance is not a FridgeAppliance or supports none of bottom-freezer,
     * holiday or vacation handling; the bottom-freezer check runs first, so such a model takes the
     * mid-drawer path even if it also supports holiday mode.
     */
    override fun buildTaskFromEntity(taskEntity: RoutineDto, appliance: CalneTec?): TaskItem? {
        val fridgeAppliance = appliance as? FridgeAppliance ?: return null
        val calneTec = fridgeAppliance.calneTec

        val isFreestandingBottomFreezer = ApplianceHelpers.isFreestandingBottomFreezer(calneTec)

        if (isFreestandingBottomFreezer) {
            // Base row for the mid-drawer path: a missing applianceId becomes an empty string and
            // a missing enabled flag counts as disabled. It is returned as is if any required
            // setting is absent.
            val taskItem2 = TaskItem(
                applianceId = taskEntity.applianceId ?: "",
                taskId = taskEntity.taskId,
                iconResName = fridgeAppliance.getIconName(),
                applianceName = fridgeAppliance.name,
                isEnabled = taskEntity.enabled ?: false,
                taskEntity = taskEntity,
                appliance = fridgeAppliance
            )

            val settings = taskEntity.taskDetail?.settings
            val settingsMap: Map<*, *>? = if (settings != null) {
                // Decodes settings as a JSON object of string keys to string values; a
                // SerializationException leaves the map null, so selectedDuration stays null and
                // the method ends in the logged fallback. Other exception types are not caught.
                try {
                    (lazyCodec.value as JsonCodec).decode(settings, defaultSerializer) as Map<*, *>
                } catch (e: SerializationException) {
                    null
                }
            } else {
                null
            }

            val taskDetail = taskEntity.taskDetail
            val taskName = taskDetail?.name
            val taskActiveStatus = taskDetail?.active

            // The input mode is stored as an ordinal string: "1" selects the ProfileType whose
            // ordinal is 1, a missing or non-numeric value reads as 0, and an ordinal with no
            // matching entry falls back to PREDEFINED.
            val inputModeOrdinal = (settingsMap?.get("inputMode") as String?)?.toIntOrNull() ?: 0
            val inputMode = ProfileType.values().firstOrNull { it.ordinal == inputModeOrdinal } ?: ProfileType.PREDEFINED

            val programName = settingsMap?.get("programName") as String?
            val foodProgram = FoodProgram.fromName(programName)

            // foodType is compared with the string form of each entry allowed for the chosen
            // program, so an entry valid only for another program is not found.
            val foodTypeName = settingsMap?.get("foodType") as String?
            val programEntry = if (foodProgram != null) {
                FoodProgramOrdinalSwitchMap.foodTypesOf(foodProgram).firstOrNull { it.toString() == foodTypeName }
            } else {
                null
            }

            // selectedDuration must parse as an Int; it is the default remaining time and the base
            // of the countdown below.
            val selectedDuration = (settingsMap?.get("selectedDuration") as String?)?.toIntOrNull()

            // All four values are required for the detailed row; inputMode is not, since it always
            // has a fallback.
            if (taskName != null && foodProgram != null && programEntry != null && selectedDuration != null) {
                // formatTimeRange is applied to the task itself here, not to a child; an empty
                // result means it has no cron.
                val timeRangeString = formatTimeRange(taskEntity)
                var timeLeftVacationHoliday: Long = fridgeAppliance.foodProgramTimeLeft
                val enabled = taskItem2.isEnabled
                // Without a schedule the appliance's reported remaining time is kept, unless the
                // task is disabled or that time is zero, in which case the full selectedDuration
                // is shown.
                if (timeRangeString.isEmpty()) {
                    if (!enabled || timeLeftVacationHoliday == 0L) {
                        timeLeftVacationHoliday = selectedDuration.toLong()
                    }
                } else {
                    // The string comes from LocalDateTime.toString in formatTimeRange, so it
                    // parses back into the same local date-time.
                    val startTime = LocalDateTime.parse(timeRangeString)
                    val now = Clock.System.now()
                    val nowInstant = now.toLocalDateTime(TimeZone.currentSystemDefault()).toInstant(TimeZone.currentSystemDefault())
                    val startInstant = startTime.toInstant(TimeZone.currentSystemDefault())
                    // The start is pushed back by four minutes for an active task and one minute
                    // otherwise before elapsed time is measured.
                    val taskDurationMinutes = if (taskActiveStatus == true) {
                        4.toDuration(DurationUnit.MINUTES)
                    } else {
                        1.toDuration(DurationUnit.MINUTES)
                    }
                    // Whole minutes elapsed since the shifted start, expressed in seconds
                    val taskTimeLeftMinutes = (nowInstant - startInstant.plus(taskDurationMinutes)).toLong(DurationUnit.MINUTES) * 60L
                    // Example: selectedDuration 7200, start 10:00, active task, now 10:34:30;
                    // elapsed from 10:04 is 30.5 minutes, truncated to 30, giving 1800 and a
                    // result of 5400. If now is still before the shifted start, the elapsed value
                    // is negative and the result exceeds selectedDuration.
                    val actualTimeLeftMinutes = selectedDuration - taskTimeLeftMinutes
                    // The computed countdown is used only when the task is enabled and the
                    // appliance reports a nonzero remaining time; otherwise the full
                    // selectedDuration is shown.
                    timeLeftVacationHoliday = if (enabled && timeLeftVacationHoliday != 0L) {
                        actualTimeLeftMinutes
                    } else {
                        selectedDuration.toLong()
                    }
                }

                val icon = foodProgram.getIcon()
                val titleKey = ResourceStrings.getString(foodProgram.titleKey())
                val programPreview = TaskSettingPreview(iconName = icon, text = titleKey)

                // Only the FRIDGE_UPPER program gets the upper-compartment icon and the fridge
                // title; every other program is shown as the middle drawer.
                val areaIconResName = when (foodProgram.name) {
                    "FRIDGE_UPPER" -> "fridge_upper_part"
                    else -> "fridge_middle_part"
                }
                // Resolved from the DI container; the result is not used
                GlobalContext.get().get<LabelResolver>()
                val areaTitleKey = when (foodProgram.name) {
                    "FRIDGE_UPPER" -> TextKey.keyOf("ColdStorage_Fridge_Title")
                    else -> TextKey.keyOf("ColdStorage_MultiChillDrawer_Header")
                }
                val titleKey2 = ResourceStrings.getString(areaTitleKey)
                val areaPreview = TaskSettingPreview(iconName = areaIconResName, text = titleKey2)

                val durationText = this.durationFormatter.formatRemaining(timeLeftVacationHoliday, enabled)
                val clockPreview = TaskSettingPreview(iconName = "iconClock", text = durationText)

                // The previews stay in the order program, area, remaining time.
                val settingsPreviewVacationHoliday = listOf(programPreview, areaPreview, clockPreview)
                // The copy keeps ids, enabled state and appliance from the base row and adds the
                // task name as title plus MidDrawerTaskDetails built from the decoded settings.
                return taskItem2.copy(
                    title = taskName,
                    settingsPreview = settingsPreviewVacationHoliday,
                    details = MidDrawerTaskDetails(taskName, inputMode, foodProgram, programEntry, selectedDuration)
                )
            }
            // Reached when the name, program, food type or duration is missing or invalid; the
            // caller still gets the base row, without the title, previews or details set above.
            logger.logError("addMidDrawerTaskMetaDataDetails failed. some fields are missing")
            return taskItem2
        }

        // Holiday and vacation support share one mapping; the start and end texts come from the
        // first children tagged ECP_START and ECP_END and are empty strings when a child or its
        // cron is missing.
        if (ApplianceHelpers.supportsHolidayMode(calneTec) || ApplianceHelpers.supportsVacationMode(calneTec)) {
            val startDateTime = formatTimeRange(findTaskOfType(taskEntity, TaskOrderTag.ECP_START))
            val endDateTime = formatTimeRange(findTaskOfType(taskEntity, TaskOrderTag.ECP_END))
            val holidayTaskItem = TaskItem(
                applianceId = taskEntity.applianceId ?: "",
                taskId = taskEntity.taskId,
                iconResName = fridgeAppliance.getIconName(),
                applianceName = fridgeAppliance.name,
                isEnabled = taskEntity.enabled ?: false,
                taskEntity = taskEntity,
                appliance = fridgeAppliance,
                startDateTime = startDateTime,
                endDateTime = endDateTime
            )
            val taskName = taskEntity.taskDetail?.name
            // Both the task name and the task id are needed for HolidayModeTaskDetails; either one
            // missing leads to the logged fallback.
            if (taskName != null) {
                val taskId = holidayTaskItem.taskId
                if (taskId != null) {
                    val holidayLabel = ResourceStrings.getString(TextKey.keyOf("ColdStorage_HolidayMode_Header"))
                    val holidayPreview = TaskSettingPreview(iconName = "vacation_mode", text = holidayLabel)
                    val fridgeLabel = ResourceStrings.getString(TextKey.keyOf("SelectProduct_Fridge"))
                    // The temperature line is the fridge label, a comma and the HOLIDAY_MODE limit
                    // formatted with the degrees text key.
                    val temperatureText = fridgeLabel + ", " + resources.format(
                        TextKey.keyOf("Temp_DegreesOnly"),
                        TemperatureLimits.HOLIDAY_MODE.value().toString()
                    )
                    val fridgePreview = TaskSettingPreview(iconName = "fridge_upper_part", text = temperatureText)
                    val periodText = DateTexts.format(holidayTaskItem.startDateTime) + " - " + DateTexts.format(holidayTaskItem.endDateTime)
                    val periodPreview = TaskSettingPreview(iconName = "iconCalendar", text = periodText)
                    val settingsPreview = listOf(holidayPreview, fridgePreview, periodPreview)
                    // createdAt is the current local time at mapping, not a value stored on the
                    // routine, so it changes each time the row is rebuilt.
                    val createdAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                    // The last HolidayModeTaskDetails argument is always false here.
                    return holidayTaskItem.copy(
                        title = taskName,
                        settingsPreview = settingsPreview,
                        details = HolidayModeTaskDetails(taskId, taskName, createdAt, false)
                    )
                }
            }
            // The returned row keeps the start and end texts but has no title, previews or details
            // set above.
            logger.logError("addHolidayModeTaskDetails failed. some fields are missing")
            return holidayTaskItem
        }
        return null
    }

    companion object {
        val vacationHolidayMode = TaskDefinition("CR1", "VacationHolidayMode")

        /**
         * ConstantProvider index 0 supplies the codec; buildTaskFromEntity casts the value to
         * JsonCodec, so that index must produce one.
         */
        val lazyCodec = LazyFactory.create(ConstantProvider(0))

        /**
         * Settings decode only as a flat map of strings, which is why inputMode and
         * selectedDuration are parsed from text afterwards.
         */
        val defaultSerializer = MapSerializer(String.serializer(), String.serializer())

        /**
         * Returns the scheduled start of a routine as an ISO local date-time string, or an empty
         * string when the routine or its cron is null.
         */
        fun formatTimeRange(task: RoutineDto?): String {
            if (task == null) return ""
            val startDateTime = task.taskRef?.cron?.let {
                val cronExpression = CronParser.parseCron(it)
                // A cron with any empty field, or equal to the empty cron, cannot form a full
                // date, so the current local time is used; a full one must hold valid calendar
                // values, since LocalDate and LocalTime throw IllegalArgumentException on
                // out-of-range numbers such as month 13.
                val dateTime = if (!cronExpression.hasEmptyField() && cronExpression != CronParser.emptyCron()) {
                    LocalDateTime(
                        LocalDate(cronExpression.years.toInt(), cronExpression.months.toInt(), cronExpression.daysOfMonth.toInt()),
                        LocalTime(cronExpression.hours.toInt(), cronExpression.minutes.toInt(), cronExpression.seconds.toInt())
                    )
                } else {
                    Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                }
                dateTime.toString()
            } ?: ""
            return startDateTime
        }

        /**
         * Returns the first child routine with the given order tag, or null if there are no
         * children or none match; later children with the same tag are ignored.
         */
        fun findTaskOfType(appliance: RoutineDto, type: TaskOrderTag): RoutineDto? {
            return appliance.children?.firstOrNull { it.orderTag == type }
        }
    }
}
