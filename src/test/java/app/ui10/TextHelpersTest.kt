/*
 * Tests sanitizeAlphanumeric, parseSecondField's mapping of comma-separated text to an
 * ApplianceType, and parseConnectivity on a Gson object.
 */
package app.ui10

import app.appliance.model.ApplianceType
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TextHelpersTest {

    @Test
    fun sanitizeAlphanumericKeepsOnlyAsciiLettersDigitsAndSpaces() {
        assertEquals("Oven2 ", "Oven-2 é!".sanitizeAlphanumeric())
        // A tab is dropped, not turned into a space.
        assertEquals("ab c", "a\tb c".sanitizeAlphanumeric())
    }

    @Test
    fun parseSecondFieldDropsTwoCharactersOfTheSecondField() {
        // The text after the comma, PNOV, gives Oven, while input without a comma and null input
        // both give Unsupported.
        assertEquals(ApplianceType.Oven, parseSecondField("x,PNOV"))
        assertEquals(ApplianceType.Unsupported, parseSecondField("no comma"))
        assertEquals(ApplianceType.Unsupported, parseSecondField(null))
    }

    @Test
    fun parseConnectivityReadsStatusAndInterfaces() {
        val json = JsonParser.parseString("""{"status":"connected","interfaces":["wifi"]}""").asJsonObject
        val connectivity = parseConnectivity(json)
        assertEquals("connected", connectivity.status.toJson().asString)
        assertEquals(listOf("wifi"), connectivity.interfaces!!.map { it.toJson().asString })
        // A field absent from the JSON, such as cellular, stays null, whereas a missing status is
        // a parse error.
        assertNull(connectivity.cellular)
    }

    @Test(expected = JsonParseException::class)
    fun parseConnectivityWithoutStatusIsAParseError() {
        parseConnectivity(JsonParser.parseString("""{"interfaces":[]}""").asJsonObject)
    }
}
