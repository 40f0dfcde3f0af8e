/*
 * Decodes appliance JSON through UnknownApplianceEntity.serializer() and checks the shared fields,
 * a full round trip, and how a missing pnc is read and written.
 */
package L7

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** An appliance of a kind the app has no entity for, as the appliance list gives it. */
class UnknownApplianceEntitySerializerTest {

    /**
     * Unknown keys are skipped, so the samples may carry keys that the entity does not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsTheCommonFieldsOfAnyAppliance() {
        val entity = json.decodeFromString(
            UnknownApplianceEntity.serializer(),
            """{"pnc":"911539","applianceId":"A-7","applianceData":{"name":"Kitchen","type":"XX","model":"M1"},
               "connectionState":"Connected","capabilitiesHash":"c-1","properties":{"reported":{}}}""",
        )
        assertEquals("911539", entity.pnc)
        assertEquals("A-7", entity.applianceId)
        assertEquals(ApplianceData("Kitchen", "XX", "M1"), entity.applianceData)
        assertEquals("Connected", entity.connectionState)
        assertEquals("c-1", entity.capabilitiesHash)
        // Encoding the entity and decoding the result must give back an equal entity.
        assertEquals(entity, json.decodeFromString(UnknownApplianceEntity.serializer(), json.encodeToString(UnknownApplianceEntity.serializer(), entity)))
    }

    @Test
    fun aMissingProductNumberReadsAsEmptyAndIsNotWritten() {
        val entity = json.decodeFromString(UnknownApplianceEntity.serializer(), """{"applianceId":"A-8"}""")
        assertEquals("", entity.pnc)
        // Json omits a property equal to its default unless encodeDefaults is set, so the empty
        // pnc is dropped and only applianceId is written.
        assertEquals("""{"applianceId":"A-8"}""", json.encodeToString(UnknownApplianceEntity.serializer(), entity))
    }
}
