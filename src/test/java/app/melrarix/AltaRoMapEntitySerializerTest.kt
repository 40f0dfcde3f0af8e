/*
 * Decodes a cloud-shaped cleaning-session map with kotlinx.serialization and checks the poses,
 * crumbs, matched zones and defaults. It then encodes a mostly default entity to show that only
 * non-default fields are written.
 */
package app.melrarix

import app.model3.MapCrumbEntity
import app.model3.MapCrumbTransformEntity
import app.model3.MapMatchEntity
import app.model3.MapZoneEntity
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The robot's cleaning-session map as the cloud sends it. */
class AltaRoMapEntitySerializerTest {

    @Test
    fun readsTheSessionMapWithItsPosesCrumbsAndMatchedZones() {
        // sessionId 8589934592 is 2^33, above the Int range, so it needs a Long. The nulls inside
        // the vertex and crumb lists stay as null entries.
        val map = Json.decodeFromString(
            AltaRoMapEntity.serializer(),
            """{"chargerPoses":[{"t":1,"xya":[0.5,1.0,90.0]}],"robotPose":{"xya":[2.0,3.0,0.0]},
               "sessionId":8589934592,"crumbCollectionDelta":true,
               "mapMatch":{"uuid":"m1","sequenceNo":4,"zones":[{"uuid":"z1","type":2,"vertices":[{"xy":[0.0,0.0]},null]}]},
               "crumbs":[{"t":7,"xy":[1.5,2.5]},null]}""",
        )
        assertEquals(listOf(MapCrumbTransformEntity(1, listOf(0.5f, 1.0f, 90.0f))), map.chargerPoses)
        // The robot pose sends no t, so t decodes to null.
        assertEquals(MapCrumbTransformEntity(null, listOf(2.0f, 3.0f, 0.0f)), map.robotPose)
        assertEquals(8589934592L, map.sessionId)
        assertEquals(
            MapMatchEntity("m1", 4, listOf(MapZoneEntity("z1", 2, listOf(MapCrumbEntity(null, listOf(0f, 0f)), null)))),
            map.mapMatch,
        )
        assertEquals(listOf(MapCrumbEntity(7, listOf(1.5f, 2.5f)), null), map.crumbs)
        // Lists that were not sent are empty, other fields null.
        assertTrue(map.zoneStatus.isEmpty())
        assertTrue(map.transforms.isEmpty())
        // cleaningComplete was not sent, so it stays null.
        assertNull(map.cleaningComplete)
    }

    @Test
    fun writesOnlyWhatDiffersFromTheDefaults() {
        // Only two fields differ from their defaults.
        val map = AltaRoMapEntity(cleaningComplete = 1, crumbs = listOf(MapCrumbEntity(3, listOf(1f, 2f))))
        // Json's default configuration leaves out properties still at their defaults, so the
        // output holds just those two.
        assertEquals(
            """{"cleaningComplete":1,"crumbs":[{"t":3,"xy":[1.0,2.0]}]}""",
            Json.encodeToString(AltaRoMapEntity.serializer(), map),
        )
    }
}
