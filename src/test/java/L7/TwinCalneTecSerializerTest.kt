/*
 * Checks that TwinCalneTecSerializer reads a JSON object as its capabilityHash string, empty when
 * the key is absent, and refuses a non-object.
 */
package L7

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class TwinCalneTecSerializerTest {

    @Test
    fun readsTheCapabilityHashOfTheObject() {
        assertEquals("abc123", Json.decodeFromString(TwinCalneTecSerializer, """{"capabilityHash":"abc123","other":1}"""))
        assertEquals("", Json.decodeFromString(TwinCalneTecSerializer, """{"other":1}"""))
    }

    @Test(expected = IllegalArgumentException::class)
    fun aValueThatIsNoObjectIsRejected() {
        // A bare JSON string must raise IllegalArgumentException.
        Json.decodeFromString(TwinCalneTecSerializer, "\"abc\"")
    }
}
