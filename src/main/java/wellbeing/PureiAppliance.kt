package wellbeing

import device.RobotMapDetails

/** A robot's memory map: its [id] and its [offset] against the permanent map. */
data class MemoryMap(val id: Int, val offset: Int = 0)

/**
 * A Pure i robot with the maps its details are drawn from (app.appliance32.ApplianceDetailsLoader):
 * the [memoryMap] it keeps where it has one, its [permanentMap], and the [roomMap] last loaded.
 * Nothing builds this model yet.
 */
abstract class PureiAppliance(
    val memoryMap: MemoryMap? = null,
    val permanentMap: RobotMapDetails? = null,
    val roomMap: RobotMapDetails? = null,
) : WellbeingStateBase() {

    /** This robot with the room map [roomMap]. */
    abstract fun copy(roomMap: RobotMapDetails?): PureiAppliance
}
