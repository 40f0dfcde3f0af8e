/*
 * Carries a virtual-wall request for one map: a command string, the map id, a wall count and the
 * walls, serialized under a fixed name. Both secondary constructors set mapCommand to
 * "setVirtualWall" and take the count as given.
 */
package app.floorplan

import app.appliance17.SerializerMarker
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.wellbeing.sytanix_caldatia.network.VirtualWallCommand")
data class VirtualWallCommand(
    val mapCommand: String,
    val mapId: Int,
    val virtualWallCount: Int,
    val virtualWallList: List<VirtualWallDto>
) : SerializerMarker {
    /**
     * Both overloads build the same value. A call with an ArrayList resolves here as the more
     * specific match.
     */
    constructor(virtualWallList: ArrayList<VirtualWallDto>, mapId: Int, virtualWallCount: Int) :
        this("setVirtualWall", mapId, virtualWallCount, virtualWallList)

    /** The same, for any list of areas (the map editor's, app.map.cleaning.CleanCommandHandler). */
    constructor(virtualWallList: List<VirtualWallDto>, mapId: Int, virtualWallCount: Int) :
        this("setVirtualWall", mapId, virtualWallCount, virtualWallList)
}
