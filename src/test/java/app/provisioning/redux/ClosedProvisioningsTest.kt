/*
 * Round-trips a two-entry ClosedProvisionings through kotlinx JSON and requires the result to
 * equal the original, so every field of each ClosedProvisioning must be written and read back. It
 * also checks that an empty object decodes to no items. Finally, a single entry written by
 * ClosedProvisioningSerializer must decode again through ResponseSerializerHolder's serializer.
 */
package app.provisioning.redux

import app.appliance23.ApplianceCategory2
import app.appliance23.ApplianceModel2
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pnc.PncRetrievalIdentity

/** The retry list of closed setups, as it is kept in the cache between runs. */
class ClosedProvisioningsTest {

    @Test
    fun aSavedListReadsBackWithItsProgressAndIdentity() {
        // The second entry leaves both leading arguments and the identity null, so the round trip
        // covers null fields as well as a nested PncRetrievalIdentity.
        val closed = ClosedProvisionings(
            listOf(
                ClosedProvisioning(
                    ApplianceCategory2.AIR_PURIFIER, ApplianceModel2.MUJU, permissionsWereAccepted = true,
                    generalOTAAccepted = false, showLocateQrCodeScreen = true, hasQrCode = false,
                    pncRetrievalIdentity = PncRetrievalIdentity("950011", "00", null),
                ),
                ClosedProvisioning(null, null, false, false, false, true, null),
            ),
        )

        val saved = Json.encodeToString(ClosedProvisionings.serializer(), closed)
        val read = Json.decodeFromString(ClosedProvisionings.serializer(), saved)

        assertEquals(closed, read)
        // After a read, dataList and items must hold the same list; letting them diverge fails
        // here.
        assertEquals(read.dataList, read.items)
        // An entry written before anything was closed reads as an empty list.
        assertTrue(Json.decodeFromString(ClosedProvisionings.serializer(), "{}").items.isEmpty())
        // The entry-level serializer and ResponseSerializerHolder's serializer must agree on one
        // entry's shape, or this decode yields a different entry or throws.
        assertEquals(closed.dataList[0], Json.decodeFromString(ResponseSerializerHolder().serializer(), Json.encodeToString(ClosedProvisioningSerializer, closed.dataList[0])))
    }
}
