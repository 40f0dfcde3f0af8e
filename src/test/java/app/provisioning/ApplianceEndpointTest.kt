/*
 * Checks that ApplianceEndpoint.format puts its arguments into the endpoint's path template in
 * order, the first argument into the first slot, giving the full path with query.
 */
package app.provisioning

import org.junit.Assert.assertEquals
import org.junit.Test

class ApplianceEndpointTest {

    @Test
    fun formatFillsNumberedSlotsInOrder() {
        assertEquals(
            "/appliance/api/v3/appliances/provisioning/info?pnc=p&sn=s&mac=m&elc=e",
            ApplianceEndpoint.PROVISIONING_INFO.format("p", "s", "m", "e")
        )
        assertEquals(
            "/appliance/api/v3/appliances/provisioning/status?applianceId=42",
            ApplianceEndpoint.OCP_PROVISIONING_STATUS.format("42")
        )
    }
}
