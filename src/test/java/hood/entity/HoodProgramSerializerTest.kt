/*
 * Exercises the hood program serializers. It decodes a programs object and a single program with
 * an unknown fan level, checks which fields each one needs, and encodes a program. An affected
 * capability is chosen by its type name, and findCapability is set only when a target duration is
 * among the capabilities. A program without fanLevel or affectedCapabilities fails to decode, and
 * so does a programs object without hoodPrograms.
 */
package hood.entity

import app.brightness.FanLevel
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** A hood's programs: each program's fan level and the capabilities it affects, read by their kind. */
class HoodProgramSerializerTest {

    private val json = Json
    /**
     * The type name under which an affected capability decodes as TargetDuration.
     */
    private val targetDuration = "com.ixretra.oneapp.taste.hood.data.entity.HoodCapability.TargetDuration"

    @Test
    fun readsProgramsWithTheirFanLevelAndCapabilities() {
        val programs = json.decodeFromString(
            HoodProgramsSerializer,
            """{"max":3,"hoodPrograms":[{"fanLevel":"STEP_2","affectedCapabilities":[{"type":"$targetDuration"}]}]}""",
        )
        val program = programs.hoodPrograms.single()
        assertEquals(FanLevel.STEP_2, program.fanLevel)
        assertNotNull(program.findCapability)
        assertTrue(program.affectedCapabilities.single() is TargetDuration)
    }

    @Test
    fun unknownFanLevelReadsAsUnknownAndNoDurationGivesNull() {
        // A fan level name outside FanLevel, here TURBO, decodes as UNKNOWN instead of failing.
        // With an empty capability list there is no duration to find.
        val program = json.decodeFromString(HoodProgramSerializer, """{"fanLevel":"TURBO","affectedCapabilities":[]}""")
        assertEquals(FanLevel.UNKNOWN, program.fanLevel)
        assertNull(program.findCapability)
    }

    @Test
    fun programAndListAreRequired() {
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(HoodProgramSerializer, """{"affectedCapabilities":[]}""")
        }
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(HoodProgramSerializer, """{"fanLevel":"OFF"}""")
        }
        // Default and max alone are not enough, because the programs list is required. The first
        // two checks only assert the broader SerializationException.
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(HoodProgramsSerializer, """{"default":1,"max":3}""")
        }
    }

    @Test
    fun programWritesItsFanLevelByName() {
        // The fan level is written as the enum constant's name, and an empty capability list is
        // written as [].
        val text = json.encodeToString(HoodProgramSerializer, HoodProgram(FanLevel.BOOST, emptyList()))
        assertEquals("""{"fanLevel":"BOOST","affectedCapabilities":[]}""", text)
    }
}
