package app.socket2

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** Any JSON value read as a string: primitives by their content, objects and arrays as their JSON text. */
class JsonStringTransformerTest {

    @Test
    fun everyKindOfValueIsReadAsText() {
        val values = Json.decodeFromString(
            ListSerializer(JsonStringTransformer),
            """["on", 42, true, null, {"a":1,"b":[2]}, [1,"x"]]"""
        )
        assertEquals(listOf("on", "42", "true", "null", """{"a":1,"b":[2]}""", """[1,"x"]"""), values)
    }
}
