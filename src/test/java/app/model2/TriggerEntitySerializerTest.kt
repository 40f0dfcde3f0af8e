/*
 * Reads and writes TriggerEntity through TriggerEntitySerializer on the default Json. Both type
 * and properties must be present. The type field of the properties travels under the JSON key
 * value. Null fields are dropped on output.
 */
package app.model2

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** A routine's trigger: its required type and properties, and the properties' renamed key. */
class TriggerEntitySerializerTest {

    private val json = Json

    @Test
    fun readsATriggerWithItsProperties() {
        val trigger = json.decodeFromString(
            TriggerEntitySerializer,
            """{"type":"location","active":true,"properties":{"placeId":"p1","radius":150,"value":"enter"}}""",
        )
        assertEquals("location", trigger.type)
        assertEquals(true, trigger.active)
        assertNull(trigger.triggerId)
        // The JSON value "enter" lands in the type field of the properties, because that field is
        // keyed as value.
        assertEquals(TriggerPropertiesEntity(placeId = "p1", radius = 150, type = "enter"), trigger.properties)
    }

    @Test
    fun typeAndPropertiesAreRequired() {
        assertThrows(MissingFieldException::class.java) {
            // Here type is missing; in the next case properties is missing. Both must raise
            // MissingFieldException.
            json.decodeFromString(TriggerEntitySerializer, """{"properties":{}}""")
        }
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(TriggerEntitySerializer, """{"type":"time","status":"on"}""")
        }
    }

    @Test
    fun writesThePropertiesTypeUnderValueAndLeavesNullsOut() {
        // The properties' type "daily" must be written under value, and its unset fields are
        // omitted, like the trigger's own.
        val trigger = TriggerEntity(type = "time", properties = TriggerPropertiesEntity(type = "daily", cronSchedule = "0 7 * * *"))
        assertEquals(
            """{"type":"time","properties":{"value":"daily","cronSchedule":"0 7 * * *"}}""",
            json.encodeToString(TriggerEntitySerializer, trigger),
        )
    }
}
