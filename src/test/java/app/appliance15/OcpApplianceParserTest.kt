/*
 * Decodes single appliance objects with the custom parser through kotlinx.serialization, and
 * checks the fields, the reported twin turned into plain Kotlin values, and the blank entity that
 * malformed input produces. A Koin context holding only a logger is started before each test and
 * stopped after it.
 */
package app.appliance15

import app.connectivity2.DatadogLogger
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** How an OCP appliance of the appliance list is read from the cloud's JSON. */
class OcpApplianceParserTest {

    @Before
    fun startLogging() {
        startKoin { modules(module { single { DatadogLogger() } }) }
    }

    @After
    fun stopLogging() {
        stopKoin()
    }

    private fun parse(text: String): OcpApplianceEntity = Json.decodeFromString(OcpApplianceParser, text)

    @Test
    fun readsTheFieldsAndTurnsTheReportedTwinIntoPlainValues() {
        val entity = parse(
            """{"applianceId":"A1","pnc":"944188","connectionState":"Connected",
               "properties":{"reported":{"calneTec/capabilityHash":"h1","power":true,"temp":5,"mode":"auto","off":null,
               "filter":{"life":80},"zones":[1,"b",{"on":false}]}}}"""
        )
        assertEquals("A1", entity.applianceId)
        assertEquals("944188", entity.pnc)
        assertEquals("Connected", entity.connectionState)
        assertNull(entity.applianceData)
        assertEquals(true, entity.twin["power"])
        // JSON numbers become Double, even whole ones such as 5 and 80.
        assertEquals(5.0, entity.twin["temp"])
        assertEquals("auto", entity.twin["mode"])
        // An explicit null keeps its key in the twin.
        assertTrue(entity.twin.containsKey("off"))
        assertNull(entity.twin["off"])
        assertEquals(mapOf("life" to 80.0), entity.twin["filter"])
        assertEquals(listOf(1.0, "b", mapOf("on" to false)), entity.twin["zones"])
        // The capabilities hash is read from the twin's calneTec/capabilityHash key.
        assertEquals("h1", entity.capabilitiesHash)
        // valueAt follows the path in order: the key zones, then index 2, then the key on.
        assertEquals(false, entity.valueAt("zones", 2, "on"))
    }

    @Test
    fun aMissingPncIsEmptyAndAMissingIdIsNull() {
        val entity = parse("""{"properties":{"reported":{}}}""")
        // Missing fields give the defaults these lines show, and an empty reported object gives an
        // empty twin.
        assertEquals("", entity.pnc)
        assertNull(entity.applianceId)
        assertNull(entity.connectionState)
        assertEquals(emptyMap<String, Any?>(), entity.twin)
    }

    @Test
    fun aFieldOfTheWrongKindGivesThePlaceholderThatCallersDrop() {
        // applianceData is a string here and not an object, so parsing gives the same blank entity
        // as empty input and discards the valid id, pnc and twin.
        val entity = parse("""{"applianceId":"A1","pnc":"944188","applianceData":"none","properties":{"reported":{"power":true}}}""")
        assertEquals("", entity.pnc)
        assertNull(entity.applianceId)
        assertNull(entity.connectionState)
        assertEquals(emptyMap<String, Any?>(), entity.twin)
    }
}
