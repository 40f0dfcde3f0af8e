/*
 * Checks how TDCalculatedParameters is serialized with kotlinx Json. A full entry is read with its
 * free-form properties and survives a round trip unchanged. An empty object reads as all defaults,
 * and a default instance encodes to "{}".
 */
package app.cylato

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

/** The stored drying parameters of a washer-dryer pair: read with their free-form properties, absent fields empty. */
class TDCalculatedParametersTest {

    @Test
    fun anEntryIsReadWithItsPropertiesAndAbsentFieldsReadEmpty() {
        val text = """{"wmApplianceId":"WM1","tdApplianceId":"TD2","updatedAt":"2026-12-14T09:30:00Z","properties":{"dryingTime":95,"programId":"COTTON"}}"""
        val read = Json.decodeFromString(TDCalculatedParameters.serializer(), text)
        assertEquals("WM1", read.wmApplianceId)
        // The properties map holds raw JSON values, so a number and a string come back as
        // JsonPrimitive, not as Int or String.
        assertEquals(JsonPrimitive(95), read.properties!!["dryingTime"])
        assertEquals(JsonPrimitive("COTTON"), read.properties!!["programId"])
        assertEquals(read, Json.decodeFromString(TDCalculatedParameters.serializer(), Json.encodeToString(TDCalculatedParameters.serializer(), read)))

        // Absent fields fall back to empty strings and an empty map, which equals the instance
        // built with those values.
        assertEquals(TDCalculatedParameters("", "", "", emptyMap()), Json.decodeFromString(TDCalculatedParameters.serializer(), "{}"))
        // Json does not encode default values unless told to, so an all-default instance writes no
        // fields.
        assertEquals("{}", Json.encodeToString(TDCalculatedParameters.serializer(), TDCalculatedParameters()))
    }
}
