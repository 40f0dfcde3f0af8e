/*
 * Decodes one trigger action with EcpCapabilitiesActionSerializer and checks how its "default" is
 * typed. Booleans, integers and floats are recognised even when quoted. Other strings stay
 * strings, and null or an object gives null.
 */
package app.capabilities

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A trigger action's default keeps the JSON value's kind (OperandValueSerializer's precedence). */
class EcpCapabilitiesActionDefaultTest {

    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Only the default varies. The access field is fixed, so each call isolates how one JSON value
     * is typed.
     */
    private fun default(value: String): Any? =
        json.decodeFromString(EcpCapabilitiesActionSerializer, """{"access":"readwrite","default":$value}""").defaultValue

    @Test
    fun typesTheDefaultByItsValue() {
        assertEquals(true, default("true"))
        assertEquals(false, default("\"false\""))
        assertEquals(5, default("5"))
        assertEquals(5.5f, default("5.5"))
        assertEquals(-2.0f, default("\"-2.0\""))
        assertEquals("AUTO", default("\"AUTO\""))
        assertNull(default("null"))
        assertNull(default("{\"a\":1}"))
    }
}
