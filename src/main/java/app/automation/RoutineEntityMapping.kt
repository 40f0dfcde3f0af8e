package app.automation

import app.model2.MetadataEntity
import app.model2.RoutineEntity
import app.routines.GeofencePlaceCache

/**
 * The routine service's entity as the app's routine (app.routines.RoutineGateway): its id, name and
 * on/off state. The entity's triggers and actions have no mapping in the tree to [RoutineTrigger]
 * and [ControlEvent]; they are not read.
 */
fun Routine.Companion.of(entity: RoutineEntity, places: List<GeofencePlaceCache>): Routine =
    Routine(id = entity.routineId, name = entity.metadata?.name.orEmpty(), isEnabled = entity.active ?: true)

/** The routine as the routine service's entity; a new routine ([isCreate]) has no id yet. */
fun Routine.toRoutineEntity(isCreate: Boolean): RoutineEntity =
    RoutineEntity(if (isCreate) "" else id, "", isEnabled, MetadataEntity(name = name), emptyList(), ArrayList())
