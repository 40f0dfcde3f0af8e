/*
 * Fetches the parser from the global Koin container after installing the test keystore, and stops
 * Koin after each test. getProgramValues reads the program.values object of a capabilities JSON
 * for a cavity position. It returns, per program key, a list of eight slots, with each parsed
 * field in a fixed place and null where the program lacks that field. Entries that are not objects
 * are dropped. Asking for the upper cavity of a document that has only a top-level program section
 * gives an empty map, and so does a values section that is an array.
 */
package app.ui.maps

import app.oven.entity.TargetDuration
import app.oven.entity.TargetTemperatureC
import appliance.oven.CavityPosition
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** How an oven's capabilities from the cloud become the value ranges of each program. */
@RunWith(RobolectricTestRunner::class)
class CapabilitiesParserTest {

    @After
    fun stop() = stopKoin()

    private fun parser(): CapabilitiesParser {
        AndroidKeyStoreForTests.install()
        return GlobalContext.get().get()
    }

    private fun json(text: String) = Json.parseToJsonElement(text) as JsonObject

    @Test
    fun readsTheRangesOfEachProgramInTheirFixedPlaces() {
        val values = parser().getProgramValues(
            json(
                """{"program":{"values":{
                    "BAKE":{"targetTemperatureC":{"default":180,"max":230,"min":30,"step":5},"targetDuration":{"max":3600,"min":0}},
                    "broken":"not an object"}}}"""
            ),
            CavityPosition.SINGLE,
        )
        assertEquals(setOf("BAKE"), values.keys)
        val bake = values.getValue("BAKE")
        // There are eight slots although only two fields are present, because positions are fixed,
        // not packed.
        assertEquals(8, bake.size)
        val temperature = bake[1] as TargetTemperatureC
        // The four counts come out in the JSON's order: default, max, min, step.
        assertEquals(listOf(180, 230, 30, 5), listOf(temperature.firstCount, temperature.secondCount, temperature.thirdCount, temperature.fourthCount))
        // Slot 6 holds the duration and slot 1 the temperature; only the duration's max is checked
        // here.
        assertEquals(3600, (bake[6] as TargetDuration).secondCount)
        // Fields the oven does not offer stay empty in their places.
        assertNull(bake[0])
        assertNull(bake[5])
        assertNull(bake[7])
    }

    @Test
    fun aCavityOrProgramSectionThatIsMissingGivesNoPrograms() {
        val parser = parser()
        val single = json("""{"program":{"values":{"BAKE":{}}}}""")
        assertEquals(emptyMap<String, Any>(), parser.getProgramValues(single, CavityPosition.UPPER))
        assertEquals(emptyMap<String, Any>(), parser.getProgramValues(json("""{"program":{"values":[]}}"""), CavityPosition.SINGLE))
    }
}
