/*
 * Decodes a dual oven entity whose pnc key is absent and which carries an unknown extra key; the
 * serializer fills pnc with an empty string, passes over the extra key and leaves the missing
 * applianceData and properties null.
 */
package app.oven.entity

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DualOvenEntitySerializerTest {

    @Test
    fun missingPncReadsAsEmptyAndOtherFieldsAsGiven() {
        val entity = Json.decodeFromString(
            DualOvenEntitySerializer,
            """{"applianceId":"oven-1","connectionState":"connected","status":"enabled","extra":1}"""
        )
        assertEquals("", entity.pnc)
        assertEquals("oven-1", entity.applianceId)
        assertEquals("connected", entity.connectionState)
        assertEquals("enabled", entity.status)
        assertNull(entity.applianceData)
        assertNull(entity.properties)
    }
}
