package app.automation

import app.model2.ActionEntity
import app.model2.MetadataEntity
import app.model2.RoutineEntity
import app.model2.TriggerEntity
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
 * removed in the editor is left out), then the actions added in the editor ([ControlEvent.toEntity]); the
 * entity's user and metadata are kept, with the routine's name.
 */
fun Routine.toRoutineEntity(isCreate: Boolean): RoutineEntity =
    RoutineEntity(
        if (isCreate) "" else id,
        stored?.userId.orEmpty(),
        isEnabled,
        stored?.metadata?.copy(name = name) ?: MetadataEntity(name = name),
        stored?.triggers.orEmpty().still(triggers) { it.toTrigger() },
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
 * A trigger of the routine service as the routine's trigger: a place's (it names a place) or a time's,
 * shown by its type as the service spells it (placeholder, CYCLE.md ruling 2: no file gives the label).
 */
internal fun TriggerEntity.toTrigger(): RoutineTrigger =
    RoutineTrigger(
        source = if (properties.placeId != null) TimeEventSource.Geofence else TimeEventSource.Time,
        title = type,
    )

/**
 * An action of the routine service as the routine's action: its kind by its type's name
 * (CommandKind.parse), the appliance its properties name, shown by its type as the service spells it
 * (placeholder, CYCLE.md ruling 2).
 */
internal fun ActionEntity.toAction(): ControlEvent =
    ControlEvent(
        type = CommandKind.parse(type),
        properties = ActionProperties(applianceId = (properties?.get("applianceId") as? JsonPrimitive)?.content),
        title = type,
    )
