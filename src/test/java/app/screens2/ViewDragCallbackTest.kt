/*
 * Feeds parseAction two JSON objects whose id is not a plain value, one a JSON null and one a
 * nested object, and expects a JsonParseException from each.
 */
package app.screens2

import com.google.gson.JsonParser
import com.google.gson.JsonParseException
import org.junit.Test

/** Reading an action of a telemetry error from its json. */
class ViewDragCallbackTest {

    @Test(expected = JsonParseException::class)
    fun aNullIdIsAParseError() {
        ViewDragCallback.parseAction(JsonParser.parseString("""{"id":null}""").asJsonObject)
    }

    @Test(expected = JsonParseException::class)
    fun anObjectIdIsAParseError() {
        ViewDragCallback.parseAction(JsonParser.parseString("""{"id":{"x":1}}""").asJsonObject)
    }
}
