package app.analytics3

import org.junit.Assert.assertEquals
import org.junit.Test

/** The setup analytics' appliance data: which of its values go into the analytics maps, under which keys. */
class IntentDataTest {

    @Test
    fun theAnalyticsMapAddsPncAndSetupTypesToTheApplianceIdentity() {
        val data = IntentData("M1", "C1", "P1", "NIU_X", "WIFI", "E7", "failed", "AP-1", "screen", false)
        assertEquals(mapOf("APPLIANCE_MODEL" to "M1", "APPLIANCE_CODE" to "C1"), data.toIdentityMap())
        assertEquals(
            mapOf(
                "APPLIANCE_MODEL" to "M1", "APPLIANCE_CODE" to "C1", "APPLIANCE_PNC" to "P1",
                "niu_type" to "NIU_X", "provisioning_type" to "WIFI",
            ),
            data.toAnalyticsMap(),
        )
    }
}
