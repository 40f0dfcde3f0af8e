package app.device.mapping

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.dalvolia.VacuumStatusHelper
import app.map.MapZone
import app.map.RepetitionFrequency
import app.map.RvcZoneMap
import app.meltezo.MelteZo
import app.meltezo.RoutineDto
import app.meltezo.Zone
import app.plans.CleaningPlans
import app.task3.RvcI9TaskProperties
import app.task3.RvcTaskRoomFilter
import app.tasks.TaskDays
import app.tasks.TaskMapper
import app.tasks.TaskTime
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.Action2
import cleaning.ApplianceWrapper
import cleaning.CleaningPower
import cleaning.CleaningRepetition
import cleaning.DockMode
import cleaning.VacuumMode
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import wellbeing.CleaningMode
import wellbeing.ListItemState
import wellbeing.Visibility
import wellbeing.WellbeingRvcCapabilities

// The robots, their stored routines and the store under the names the robot task mapper
// (RvcTaskMapper) reads them by.

/** Whether robots of this type clean by zones on their maps (the Pure i9). */
internal fun ApplianceType.isZoneRvc(): Boolean = this == ApplianceType.WellbeingPureI9

/** Whether robots of this type clean by rooms of their cleaning plans. */
internal fun ApplianceType.isRoomRvc(): Boolean =
    this == ApplianceType.WellbeingCybele || this == ApplianceType.WellbeingGordias || this == ApplianceType.WellbeingMidas

/** The zone robot's maps with their clean zones, none chosen. */
internal val ListItemState.maps: List<RvcZoneMap>
    get() = cleanZoneMaps.map { map -> RvcZoneMap(map.id, map.zones.map { MapZone(it.id, it.powerMode) }) }

/** How the zone robot cleans: quietly, else with power (a robot without power levels tells only these two). */
internal val ListItemState.cleaningMode: CleaningMode
    get() = if (isQuiet == true) CleaningMode.Quiet else CleaningMode.Power

/** Whether the robot offers power levels beyond quiet and power. */
internal val WellbeingRvcCapabilities.highPowerSupported: Boolean get() = powerLevels

/** The zone task's settings with another power mode. */
internal fun RvcI9TaskProperties.copy(mode: CleaningMode): RvcI9TaskProperties = copy(currentPowerMode = mode)

/** The zone task's settings with other maps. */
internal fun RvcI9TaskProperties.copy(maps: List<*>?): RvcI9TaskProperties = copy(mapWithCleanZones = maps)

/**
 * Whether the robot shows the mop setting: when one of its [features] is the mop. Placeholder:
 * no file names the feature; it is told by "mop" in its name.
 */
internal fun VacuumStatusHelper.mopVisibility(features: List<Any>): Visibility =
    if (features.any { it.toString().contains("mop", ignoreCase = true) }) Visibility.Visible else Visibility.Invisible

/** The room robot's suction power. */
internal val ApplianceWrapper.cleaningPower: CleaningPower get() = vacuumMode

/** The room robot's cleaning plans: its state holds none, so null. */
internal val ApplianceWrapper.cleaningPlans: CleaningPlans? get() = null

/** The room robot's dock settings: its state holds none, so null. */
internal val ApplianceWrapper.dockSettings: DockSettings? get() = null

/** A robot dock's settings: what it does after a room ([mode]). */
internal class DockSettings(val mode: DockMode?)

/** The text key of this power, named like the entry (placeholder, as [cleaning.Alignment.label]). */
internal fun VacuumMode.label(type: ApplianceType, variant: Nothing?): app.api.TextKey = app.api.textKey(name)

/** The value a routine stores for this repetition, as its [CleaningRepetition.value]. */
internal fun CleaningRepetition.apiValue(type: ApplianceType): String = value().orEmpty()

/** The value a routine stores for this frequency: its name (placeholder). */
internal fun RepetitionFrequency.value(): String = name

/** The model name of the appliance ("" without product data). */
internal fun Appliance.modelName(): String = calneTec?.modelName.orEmpty()

/** A zone of a routine: its id. */
internal val Zone.id: String? get() = goZoneId

/** A zone of a routine: the power it is cleaned with. */
internal val Zone.power: Int? get() = powerMode

/** The stored task's id, under the name the robot task mapper reads it by. */
internal val RoutineDto.region: String? get() = taskId

/** The stored task's title. */
internal val RoutineDto.periodicity: String? get() = title

/** The stored task's time range, as [TaskMapper.toTaskTime] gives it. */
internal fun TaskMapper.Companion.taskTime(taskEntity: RoutineDto): TaskTime = toTaskTime(taskEntity)

internal val TaskTime.start: String? get() = startTime
internal val TaskTime.end: String? get() = endTime

/** The text of a task's days. */
internal val TaskDays.days: String get() = weekDaysString

/** The day names of a task's days. */
internal val TaskDays.schedule: List<String> get() = daysList

/** The store, as the bus the robot task mapper posts its events on. */
internal fun FlowViewModel.post(event: Action2) = dispatch(event)

/** What a stored robot task sets when it starts ([properties]) and the days it repeats on ([schedule]). */
internal class RoutineContent(val properties: RvcRoutineProperties?, val schedule: List<String>?)

/** The start settings and days of the stored task. */
internal val RoutineDto.content: RoutineContent
    get() = RoutineContent(start.properties?.let(::RvcRoutineProperties), start.weekDays ?: weekDays)

/** The settings one room gets in a room task. */
internal class RoomSetting(
    val id: String?,
    val power: String?,
    val repetition: String?,
    val mopLevel: String?,
    val dockMode: String?,
)

/**
 * A robot task's start settings under the names the robot task mapper reads them by: zones and
 * map of a zone task; power, repetition, mop level, request id, plan, rooms and per-room settings
 * of a room task. Placeholders: the rooms are the zones list's ids, the plan is
 * the persistent map, a room's settings are read from the cleaning settings by these names, and
 * the task cleans chosen rooms only when it lists rooms.
 */
internal class RvcRoutineProperties(settings: MelteZo) {
    val zones: List<Zone>? = settings.zones
    val mapId: String? = settings.mapId?.toString()
    val power: String? = settings.vacuumMode
    val repetition: String? = settings.cleaningCommand
    val repetitionName: String? = settings.cleaningCommand
    val mopLevel: String? = settings.waterPumpRate
    val requestId: Int? = settings.taskId
    val planId: String? = settings.persistentMapId
    val roomIds: List<String>? = settings.zonesList?.mapNotNull { it.idText() }
    val roomSettings: List<RoomSetting>? = settings.cleaningSettings?.mapNotNull { element ->
        (element as? JsonObject)?.let {
            RoomSetting(it.text("id"), it.text("power"), it.text("repetition"), it.text("mopLevel"), it.text("dockMode"))
        }
    }
    val cleaningScope: String? =
        if (roomIds.isNullOrEmpty()) RvcTaskRoomFilter.GlobalClean.key() else RvcTaskRoomFilter.RoomClean.key()
}

private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

private fun JsonElement.idText(): String? = when (this) {
    is JsonPrimitive -> contentOrNull
    is JsonObject -> text("id")
    else -> null
}
