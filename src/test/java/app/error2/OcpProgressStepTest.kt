package app.error2

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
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

    @Test
    fun aStepIsReadByItsName() {
        assertEquals(OcpProgressStep.OTA_CHECK_OLD, Json.decodeFromString(OcpProgressStep.serializer(), "\"OTA_CHECK_OLD\""))
        assertEquals("\"DAM_SETUP\"", Json.encodeToString(OcpProgressStep.serializer(), OcpProgressStep.DAM_SETUP))
    }
}
