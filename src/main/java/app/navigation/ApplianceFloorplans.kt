package app.navigation

import app.appliance.model.Appliance
import floorplan.FloorPlannerInfo
import floorplan.FloorplanPosition
import floorplan.FloorplanRoom
import floorplan.FloorplanSize
import java.util.concurrent.ConcurrentHashMap

/**
 * Where an appliance sits on the home's floor plan (ActionHandler kind 11): the plan, its room,
 * its level, its position and its size there.
 */
data class ApplianceFloorplan(
    val info: FloorPlannerInfo,
    val room: FloorplanRoom,
    val level: Int?,
    val position: FloorplanPosition,
    val size: FloorplanSize
)

/** The floor plan places of the appliances, by appliance id (the appliance models carry none). */
object ApplianceFloorplans {
    private val places = ConcurrentHashMap<String, ApplianceFloorplan>()

    operator fun get(applianceId: String): ApplianceFloorplan? = places[applianceId]

    operator fun set(applianceId: String, place: ApplianceFloorplan?) {
        if (place == null) places.remove(applianceId) else places[applianceId] = place
    }
}

/** The appliance's place on the floor plan, or null when it has none. */
val Appliance.floorplan: ApplianceFloorplan?
    get() = ApplianceFloorplans[id]

/** The appliance with its floor plan place set to [floorplan] (kept by appliance id). */
fun Appliance.copy(floorplan: ApplianceFloorplan?): Appliance {
    ApplianceFloorplans[id] = floorplan
    return this
}
