/*
 * Decodes robot poses from JSON with capitalised keys and checks that Update, read into
 * cleanedTrailValid, must be present but may be null.
 */
package app.wellbeing.rvc

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The robot's positions on its map, as its live map reports them. */
class GordiasRobotPosesSerializerTest {

    /**
     * ignoreUnknownKeys only skips extra keys; it does not make required keys optional.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun robotPosesAreReadUnderTheRobotsKeys() {
        val poses = json.decodeFromString(
            WellbeingGordiasRobotPosesEntity.serializer(),
            """{"Poses":[{"X":1.5,"Y":-2.0,"Phi":0.25,"Update":1},{"X":0,"Y":0,"Phi":0,"Update":null}]}""",
        )
        // Update 1 becomes the fourth constructor argument, and the coordinates and Phi are read
        // as floats.
        assertEquals(WellbeingGordiasRobotPositionEntity(1.5f, -2.0f, 0.25f, 1), poses.poses!!.first())
        assertEquals(null, poses.poses!![1].cleanedTrailValid)
    }

    @Test(expected = MissingFieldException::class)
    fun aPositionWithoutItsTrailFlagIsRefused() {
        // Update is absent here rather than null, so decoding fails.
        json.decodeFromString(WellbeingGordiasRobotPositionEntity.serializer(), """{"X":1,"Y":2,"Phi":0}""")
    }
}
