/*
 * Builds the provisioning request events directly and reads the single log line each one produces.
 * It checks that line's message and the URL written into its description.
 */
package app.appliance34

import org.junit.Assert.assertEquals
import org.junit.Test

/** The setup log's lines for the provisioning requests: the request URL each one names. */
class GetProvisioningInfoTest {

    @Test
    fun theInfoRequestLogsItsFullUrl() {
        // The arguments land in the query as pnc=914, sn=SN42, mac=AA:BB and elc=00. elc comes
        // last in the URL although it is passed second.
        val event = GetProvisioningInfo("appl-1", "https://api.example", "914", "00", "SN42", "AA:BB")
        val line = event.logEvents().single()
        assertEquals("GetProvisioningInfo requested", line.message)
        assertEquals(
            "URL: https://api.example/appliance/api/v3/appliances/provisioning/info?pnc=914&sn=SN42&mac=AA:BB&elc=00",
            line.description
        )
    }

    @Test
    fun aMissingElcLeavesItsSlotEmpty() {
        // A null elc leaves nothing after elc=, not the text null.
        val event = GetProvisioningInfo("appl-1", "https://api.example", "914", null, "SN42", "AA:BB")
        assertEquals(
            "URL: https://api.example/appliance/api/v3/appliances/provisioning/info?pnc=914&sn=SN42&mac=AA:BB&elc=",
            event.logEvents().single().description
        )
    }

    @Test
    fun theStatusRequestLogsItsUrlButNotItsDetails() {
        // The fourth argument never appears in the logged URL.
        val event = GetOcpProvisioningStatus("appl-1", "https://api.example", "id-7", "secret details")
        assertEquals(
            "URL: https://api.example/appliance/api/v3/appliances/provisioning/status?applianceId=id-7",
            event.logEvents().single().description
        )
    }
}
