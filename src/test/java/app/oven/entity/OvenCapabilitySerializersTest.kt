/*
 * CapabilitiesParser turns a capabilities JSON object into a map from program name to a list in
 * which the index identifies the capability, from 0 for the start time to 7 for the automatic
 * weight. Each entry exposes its numbers as firstCount to fourthCount, which range collects for
 * comparison. A cavity other than SINGLE looks under its own top-level key and reads only keys
 * prefixed with the cavity name. The sealed ProbeProgramBase serializer writes a type
 * discriminator naming each subclass, and Programs nests whole programs with their capabilities.
 */
package app.oven.entity

import app.ui.maps.CapabilitiesParser
import appliance.oven.WelveViaProgramV2
import kotlinx.serialization.SerializationException
import appliance.oven.CavityPosition
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The oven's capability ranges (OvenCapability.* on the wire) as the program catalogue reads them:
 * each capability of a program through its own serializer, per cavity, and the sealed form.
 */
class OvenCapabilitySerializersTest {

    private fun capabilities(text: String): JsonObject = Json.parseToJsonElement(text).jsonObject

    /**
     * Collects an entry's four counts in order, so a missing entry and a missing count both show
     * as null.
     */
    private fun range(c: ProbeProgramBase?) = listOf(c?.firstCount, c?.secondCount, c?.thirdCount, c?.fourthCount)

    @Test
    fun everyCapabilityOfAProgramIsReadInItsFixedPlace() {
        val json = capabilities(
            """{"program":{"values":{"BAKE":{
              "startTime":{"default":0,"max":86400,"min":0,"step":60},
              "targetTemperatureC":{"default":180,"max":230,"min":"30","step":5.0},
              "targetFoodProbeTemperatureC":{"default":60,"max":99,"min":30,"step":1},
              "targetTemperatureF":{"default":356,"max":446,"min":86,"step":10},
              "targetFoodProbeTemperatureF":{"default":140,"max":210,"min":86,"step":2},
              "targetMicrowavePower":{"default":600,"max":1000,"min":100,"step":100},
              "targetDuration":{"max":7200,"min":60},
              "weightAutomatic":{"weight":{"min":100,"max":2000},"duration":{"default":1800}}
            }}}}""",
        )

        val values = CapabilitiesParser().getProgramValues(json, CavityPosition.SINGLE).getValue("BAKE")

        assertTrue(values[0] is StartTime)
        // For these ranges the counts hold default, max, min and step in that order, e.g. 0,
        // 86400, 0, 60 for startTime, and a key that is absent gives null in its place.
        assertEquals(listOf(0, 86400, 0, 60), range(values[0]))
        assertTrue(values[1] is TargetTemperatureC)
        // Loosely typed numbers (text, decimals) are read as whole numbers.
        assertEquals(listOf(180, 230, 30, 5), range(values[1]))
        assertTrue(values[2] is TargetFoodProbeTemperatureC)
        assertEquals(listOf(60, 99, 30, 1), range(values[2]))
        assertTrue(values[3] is TargetTemperatureF)
        assertEquals(listOf(356, 446, 86, 10), range(values[3]))
        assertTrue(values[4] is TargetFoodProbeTemperatureF)
        assertEquals(listOf(140, 210, 86, 2), range(values[4]))
        assertTrue(values[5] is TargetMicrowavePower)
        assertEquals(listOf(600, 1000, 100, 100), range(values[5]))
        assertTrue(values[6] is TargetDuration)
        assertEquals(listOf(null, 7200, 60, null), range(values[6]))
        val weight = values[7] as WeightAutomatic
        assertEquals(listOf(null, 2000, 100, null), range(weight.weight))
        // The weight entry holds two inner ranges: weight gives max 2000 and min 100 in the second
        // and third places, and duration gives only its default 1800 in the first.
        assertEquals(listOf(1800, null, null, null), range(weight.duration))
    }

    @Test
    fun aCavityReadsItsOwnKeysAndAWeightWithoutDurationIsLeftOut() {
        val json = capabilities(
            """{"upperOven":{"program":{"values":{"GRILL":{
              "upperOven/targetTemperatureC":{"default":200},
              "targetTemperatureC":{"default":1},
              "upperOven/startTime":null,
              "upperOven/weightAutomatic":{"weight":{"min":100}}
            }}}}}""",
        )

        val values = CapabilitiesParser().getProgramValues(json, CavityPosition.UPPER).getValue("GRILL")

        // Under the upper cavity only the prefixed key counts, so the unprefixed
        // targetTemperatureC default of 1 is passed over and index 1 reads 200.
        assertEquals(200, values[1]?.firstCount)
        // A capability given as JSON null leaves its slot null, and the weight entry at index 7 is
        // null as well because it has no duration part.
        assertNull(values[0])
        assertNull(values[7])
        // The bottom cavity has no key of its own in this JSON, so it yields an empty map rather
        // than an error.
        assertTrue(CapabilitiesParser().getProgramValues(json, CavityPosition.BOTTOM).isEmpty())
    }

    @Test
    fun theSealedFormNamesEachCapabilityAndReadsItBack() {
        @Suppress("UNCHECKED_CAST")
        val serializer = ListSerializer(ProbeProgramBase.serializer() as KSerializer<ProbeProgramBase>)
        val list = listOf<ProbeProgramBase>(
            TargetDuration(3, 60, 600, null, null),
            WeightAutomatic(0x31, 5, null, null, null, Weight(1, 100, null, null, null), TargetDuration(2, null, 900, null, null)),
        )

        val text = Json.encodeToString(serializer, list)
        val back = Json.decodeFromString(serializer, text)

        assertTrue(text, text.contains("\"type\":\"com.ixretra.oneapp.taste.repo.oven.entity.OvenCapability.TargetDuration\""))
        // TargetDuration(3, 60, 600, null, null) comes back as 60, 600, null, null, so the first
        // constructor argument is not among the four counts.
        assertEquals(listOf(60, 600, null, null), range(back[0]))
        val weight = back[1] as WeightAutomatic
        assertEquals(listOf(5, null, null, null), range(weight))
        assertEquals(listOf(100, null, null, null), range(weight.weight))
        assertEquals(listOf(null, 900, null, null), range(weight.duration))
    }

    @Test
    fun aProgramListKeepsEachProgramWithTheCapabilitiesItAffects() {
        @Suppress("UNCHECKED_CAST")
        val serializer = ProbeProgramBase.serializer() as KSerializer<ProbeProgramBase>
        val programs = Programs(
            listOf(
                Program(
                    WelveViaProgramV2("Pizza"),
                    listOf(TargetDuration(1, 600, null, null, null), StartTime(2, null, 3600, null, null), TargetDuration(1, 900, null, null, null)),
                ),
            ),
        )

        // Programs is itself a ProbeProgramBase, so it passes through the same sealed serializer
        // and is cast back after decoding.
        val back = Json.decodeFromString(serializer, Json.encodeToString(serializer, programs)) as Programs

        val program = back.programs.single()
        assertEquals(WelveViaProgramV2("Pizza"), program.targetDurationEntry)
        // The first duration of the list is the program's duration.
        assertEquals(600, program.targetDuration?.firstCount)
        // The start time comes from the StartTime entry of the list, here with 3600 in its second
        // place.
        assertEquals(3600, program.startTime?.secondCount)
        // A program list without its programs is refused.
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString(serializer, """{"type":"com.ixretra.oneapp.taste.repo.oven.entity.OvenCapability.Programs","default":1}""")
        }
    }
}
