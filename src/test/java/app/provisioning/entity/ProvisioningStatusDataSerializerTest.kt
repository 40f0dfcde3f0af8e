/*
 * Checks three enrolment answers from the cloud through their serializers. A full status fills all
 * eight fields and survives a round trip. A partial one leaves the rest null and writes back only
 * what it holds, and an empty one encodes as {}. The OCP status keeps enrolledAt as text, and the
 * post reply decodes and re-encodes with its fields in the same order.
 */
package app.provisioning.entity

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The cloud's answers about an appliance's enrolment: what it knows, the OCP status, the post reply. */
class ProvisioningStatusDataSerializerTest {

    private val json = Json

    @Test
    fun readsTheEnrolmentStatusAndWritesBackOnlyWhatItHolds() {
        // Values such as 1734000000000 exceed the Int range, so these timestamp fields are decoded
        // as Long numbers, unlike the OCP status's string enrolledAt.
        val text = """{"currentVersion":"1.2.0","enrolledAt":1734000000000,"enrolledName":"Kitchen","expectedAWSCapable":true,
            "expectedVersion":"1.3.0","lastContactToCBS":1734100000000,"providerName":"ocp","providerNameTs":1734000000500}"""

        val status = json.decodeFromString(ProvisioningStatusDataSerializer, text)

        assertEquals(
            ProvisioningStatusData("1.2.0", 1734000000000, "Kitchen", true, "1.3.0", 1734100000000, "ocp", 1734000000500),
            status,
        )
        assertEquals(status, json.decodeFromString(ProvisioningStatusDataSerializer, json.encodeToString(ProvisioningStatusDataSerializer, status)))

        val partial = json.decodeFromString(ProvisioningStatusDataSerializer, """{"enrolledName":"Hall","providerNameTs":5}""")
        assertEquals(ProvisioningStatusData(enrolledName = "Hall", providerNameTs = 5), partial)
        // Unset fields are left out of the output rather than written as null.
        assertEquals("""{"enrolledName":"Hall","providerNameTs":5}""", json.encodeToString(ProvisioningStatusDataSerializer, partial))
        assertEquals("{}", json.encodeToString(ProvisioningStatusDataSerializer, ProvisioningStatusData()))
    }

    @Test
    fun readsTheOcpStatusAndThePostReply() {
        assertEquals("2024-12-01T10:00:00Z", json.decodeFromString(OcpProvisioningStatusEntitySerializer, """{"enrolledAt":"2024-12-01T10:00:00Z"}""").enrolledAt)
        assertNull(json.decodeFromString(OcpProvisioningStatusEntitySerializer, "{}").enrolledAt)

        val reply = json.decodeFromString(PostApplianceRespEntitySerializer, """{"newFirmwareName":"fw-2","code":200,"message":"ok"}""")
        assertEquals(PostApplianceRespEntity(newFirmwareName = "fw-2", code = 200, message = "ok"), reply)
        assertEquals("""{"newFirmwareName":"fw-2","code":200,"message":"ok"}""", json.encodeToString(PostApplianceRespEntitySerializer, reply))
    }
}
