package app.cleaning2

import app.cleaning3.AltaRoZone2
import app.cleaning3.CleanLevel2
import app.cleaning3.PathPoint
import app.map.pose.WallKey
import appliance.config.GeometryOps
import appliance.config.Pose
import maps.MapState
import org.junit.Assert.assertEquals
import org.junit.Test
import session.CleaningSessionMap

/** A session map built onto a map: zones and charger turn by the map's zone rotation, not by its resolution. */
class CleaningMapBuilderTest {

    @Test
    fun zonesAndChargerAreNotTurnedByTheResolution() {
        val session = CleaningSessionMap(emptyList(), emptyList(), WallKey(null, listOf(1f, 2f)))
        val zone = AltaRoZone2("z", CleanLevel2.Clean, listOf(PathPoint(1f, 2f)))
        val map = CleaningMapBuilder(GeometryOps()).buildMap(MapState(resolution = 90f), session, listOf(zone))
        assertEquals(listOf(PathPoint(2f, 1f)), map.zonePolygons[0].points)
        assertEquals(Pose(2f, 1f, 0f), map.polygonPose)
    }
}
