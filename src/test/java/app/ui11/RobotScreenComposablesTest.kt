/*
 * Checks that parseCause throws JsonParseException for three objects, each breaking one rule: a
 * null message, an object-valued type, or an unrecognised source.
 */
package app.ui11

import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import org.junit.Assert.assertThrows
import org.junit.Test

class RobotScreenComposablesTest {

    @Test
    fun causeWithANullOrObjectFieldOrUnknownSourceIsAParseError() {
        for (json in listOf(
            """{"message":null,"source":"network"}""",
            """{"message":"m","type":{},"source":"network"}""",
            """{"message":"m","source":"elsewhere"}""",
        )) {
            assertThrows(JsonParseException::class.java) { parseCause(JsonParser.parseString(json).asJsonObject) }
        }
    }
}
