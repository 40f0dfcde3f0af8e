package app.automation

import app.model2.ActionEntity
import app.model2.MetadataEntity
import app.model2.RoutineEntity
import app.model2.TriggerEntity
import app.model2.TriggerPropertiesEntity
import app.ui11.formatCron
import app.ui11.parseCron
import app.ui11.parseWeekdays
import app.weekday.Weekday
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import app.routines.GeofencePlaceCache
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The routine service's entity as the app's routine (app.routines.RoutineGateway): its id, name, on/off
 * state, its triggers ([RoutineTrigger.of]) and its actions ([ControlEvent.of]); the entity is kept
 * ([Routine.stored]).
 */
fun Routine.Companion.of(entity: RoutineEntity, places: List<GeofencePlaceCache>): Routine =
    Routine(
        id = entity.routineId,
        name = entity.metadata?.name.orEmpty(),
        isEnabled = entity.active ?: true,
        triggers = entity.triggers.orEmpty().map { it.toTrigger() },
        actions = entity.actions.map { it.toAction() },
        stored = entity,
    )

/**
 * The routine as the routine service's entity; a new routine ([isCreate]) has no id yet. The stored
 * entity's triggers and actions that the routine still holds go back as they came (a trigger or action
 * removed in the editor is left out), then the triggers and actions added in the editor ([RoutineTrigger.toEntity],
 * [ControlEvent.toEntity]); the entity's user and metadata are kept, with the routine's name.
 */
fun Routine.toRoutineEntity(isCreate: Boolean): RoutineEntity =
    RoutineEntity(
        if (isCreate) "" else id,
        stored?.userId.orEmpty(),
        isEnabled,
        stored?.metadata?.copy(name = name) ?: MetadataEntity(name = name),
        stored?.triggers.orEmpty().still(triggers) { it.toTrigger() } + triggers.triggersAddedTo(stored?.triggers.orEmpty()),
        ArrayList(stored?.actions.orEmpty().still(actions) { it.toAction() } + actions.addedTo(stored?.actions.orEmpty())),
    )

/** The entities of this list whose app form [kept] still holds, each matched once, in order. */
private fun <E, T> List<E>.still(kept: List<T>, form: (E) -> T): List<E> {
    val left = kept.toMutableList()
    return filter { left.remove(form(it)) }
}

/** The actions of this list that [stored] does not hold (added in the routine editor), as the routine service's entities. */
private fun List<ControlEvent>.addedTo(stored: List<ActionEntity>): List<ActionEntity> {
    val left = stored.map { it.toAction() }.toMutableList()
    return filterNot { left.remove(it) }.map { it.toEntity() }
}

/** The triggers of this list that [stored] does not hold (added in the routine editor), as the routine service's entities. */
private fun List<RoutineTrigger>.triggersAddedTo(stored: List<TriggerEntity>): List<TriggerEntity> {
    val left = stored.map { it.toTrigger() }.toMutableList()
    return filterNot { left.remove(it) }.mapNotNull { it.toEntity() }
}

/**
 * A time trigger as the routine service's trigger (the inverse of [toTrigger] for a time): its kind's name as its
 * type (as "geofence" names a place's), its time event as a cron schedule ([cron]) in the phone's time zone; none
 * for a trigger without a time. A place's trigger ([LocationEventInfo]) goes as "geofence" with its place, radius and
 * transition (its "value": "Arrive" or "Leave", as the geofence receiver reports it). The service gives it its id.
 */
internal fun RoutineTrigger.toEntity(): TriggerEntity? =
    (details as? LocationEventInfo)?.let {
        TriggerEntity(type = source.name.lowercase(), properties = TriggerPropertiesEntity(placeId = it.placeId, radius = it.radius, type = it.type.value))
    } ?: (details as? TimeEventData)?.cron()?.let {
        TriggerEntity(
            type = source.name.lowercase(),
            properties = TriggerPropertiesEntity(cronSchedule = it, timeZone = TimeZone.currentSystemDefault().id),
        )
    }

/**
 * The cron of a time event, as app.ui11.CronHelper writes one: once, at its time ("HH:mm") on its day (an ISO
 * date, [formatCron]); repeating, at its time on its week days (every day without any). None without a time, or
 * for a one-time event without its day.
 */
internal fun TimeEventData.cron(): String? {
    val at = time?.let { runCatching { LocalTime.parse(it) }.getOrNull() } ?: return null
    if (routineType == RoutineType.Once) {
        val day = timeOfDay?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: return null
        return formatCron(LocalDateTime(day, at))
    }
    val days = timeGroups?.days.orEmpty().joinToString(",") { Weekday.getAbbrevFromFullName(it) }.ifEmpty { "*" }
    return formatCron(at.second.toString(), at.minute.toString(), at.hour.toString(), "?", "*", days, "*")
}

/**
 * A routine action as the routine service's action (the inverse of [toAction]): its kind's name as its type, and
 * the appliance it is for in its properties; the service gives it its id.
 */
internal fun ControlEvent.toEntity(): ActionEntity =
    ActionEntity(
        type = type.name,
        properties = buildJsonObject { properties.applianceId?.let { put("applianceId", it) } },
    )

/**
 * A trigger of the routine service as the routine's trigger: a place's (it names a place: its place, radius and
 * transition, the [LocationEventInfo] that [toEntity] sends, which the OS geofence sync reads) or a time's, with the
 * time event of its cron schedule ([timeEventOf]), shown by its time as the editor shows a time event it added;
 * one without a time is shown by its type as the service spells it (placeholder: no file
 * gives the label).
 */
internal fun TriggerEntity.toTrigger(): RoutineTrigger {
    val time = properties.cronSchedule?.let { timeEventOf(it) }
    val place = properties.placeId?.let { id ->
        LocationEventInfo(id, null, properties.radius ?: 0, GeofenceLocation.entries.firstOrNull { it.value.equals(properties.type, true) } ?: GeofenceLocation.NOT_SET)
    }
    return RoutineTrigger(
        source = if (properties.placeId != null) TimeEventSource.Geofence else TimeEventSource.Time,
        details = place ?: time,
        title = time?.time ?: type,
    )
}

/**
 * The time event of a cron as [cron] writes it, read with app.ui11's parseCron and parseWeekdays: its time from
 * the hour and minute fields; with a day of month, a one-time event on that day of its month and year; else a
 * repeating one on its week days (none picked for "*", every day). None for a cron without an hour and minute.
 */
internal fun timeEventOf(cron: String): TimeEventData? {
    val fields = parseCron(cron.trim())
    val at = runCatching { LocalTime(fields.hours.toInt(), fields.minutes.toInt()) }.getOrNull() ?: return null
    val day = runCatching { LocalDate(fields.years.toInt(), fields.months.toInt(), fields.daysOfMonth.toInt()) }.getOrNull()
    if (day != null) return TimeEventData(at.toString(), day.toString(), null, RoutineType.Once)
    val days = if (fields.daysOfWeek == "*") emptyList() else parseWeekdays(cron.trim()).filter { it.isNotEmpty() }
    return TimeEventData(at.toString(), null, TimeGroups(days), RoutineType.Repeat)
}

/**
 * An action of the routine service as the routine's action: its kind by its type's name
 * (CommandKind.parse), the appliance its properties name, shown by its type as the service spells it
 * (placeholder).
 */
internal fun ActionEntity.toAction(): ControlEvent =
    ControlEvent(
        type = CommandKind.parse(type),
        properties = ActionProperties(applianceId = (properties?.get("applianceId") as? JsonPrimitive)?.content),
        title = type,
    )
