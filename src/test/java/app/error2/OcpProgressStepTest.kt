package app.error2

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Onboarding progress steps: old and new names of a step stand at the same point of progress. */
class OcpProgressStepTest {

    @Test
    fun progressIsComparedByStepNumberNotByName() {
        assertTrue(OcpProgressStep.CERTIFICATE_OLD.isAtLeast(OcpProgressStep.CERTIFICATE))
        assertTrue(OcpProgressStep.ENROLLED.isAtLeast(OcpProgressStep.WIFI_JOINED_OLD))
        assertFalse(OcpProgressStep.DESCRIPTION.isAtLeast(OcpProgressStep.CONNECT_RECEIVED))
        assertFalse(OcpProgressStep.MQTT_FALLBACK_OLD.isAtLeast(OcpProgressStep.APPLIANCE_STATE_PUSHED))
    }
}
