/*
 * Checks that parseRedirect throws JsonParseException when a field of the redirect object is JSON
 * null or an object instead of a plain value.
 */
package app.ui11

import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import org.junit.Assert.assertThrows
import org.junit.Test

class PollenModeUiTest {

    @Test
    fun redirectWithANullOrObjectFieldIsAParseError() {
        for (json in listOf("""{"duration":null,"start":1}""", """{"duration":1,"start":{}}""")) {
            assertThrows(JsonParseException::class.java) { parseRedirect(JsonParser.parseString(json).asJsonObject) }
        }
    }
}
