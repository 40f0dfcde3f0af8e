/*
 * Checks FirmwareFeatureManager.updateOf: a pending OTA entry becomes an update carrying its
 * version and release notes, and no pending entry gives null.
 */
package firmware

import ota.ApplianceOtaInfo
import ota.PendingOta
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which answer of the OTA service counts as an appliance's firmware update, and what its release notes hold. */
class FirmwareUpdateRulesTest {

    /**
     * Only the three pending lists vary; the id, the current version and the other fields are
     * fixed or null.
     */
    private fun info(niu: List<PendingOta>? = null, bundle: List<PendingOta>? = null, mcu: List<PendingOta>? = null) =
        ApplianceOtaInfo("ac-1", "v1.0.0", null, null, null, null, null, null, null, null, niu, bundle, mcu)

    @Test
    fun aPendingUpdateIsTheUpdateWithItsReleaseNotes() {
        // A single pending bundle entry at v2 is enough to produce an update.
        val update = FirmwareFeatureManager.updateOf(info(bundle = listOf(PendingOta("v2", listOf("OTA_ReleaseNote_AWS"), true, true))))!!
        assertEquals("v2", update.version)
        val notes = update.info.releaseNotes!!
        // Sections hold the release note keys as given, untranslated.
        assertEquals(listOf("OTA_ReleaseNote_AWS"), notes.sections.map { it.text.toString() })
        assertTrue(notes.mandatory)
    }

    @Test
    fun noPendingUpdateIsNoUpdate() {
        assertNull(FirmwareFeatureManager.updateOf(info()))
        // Empty pending lists count the same as missing ones.
        assertNull(FirmwareFeatureManager.updateOf(info(niu = emptyList(), bundle = emptyList(), mcu = emptyList())))
    }
}
