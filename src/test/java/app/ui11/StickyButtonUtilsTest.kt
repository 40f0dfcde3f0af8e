/*
 * Checks two extensions: when an AcsType counts as Bogong without swing given its wellbeing
 * capabilities, and whether a byte falls outside the UTF-8 continuation range.
 */
package app.ui11

import acs.AcsType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import wellbeing.WellbeingCapabilities

class StickyButtonUtilsTest {

    @Test
    fun bogongWithoutSwingNeedsBothComponentsAbsent() {
        val none = WellbeingCapabilities(emptyMap())
        assertTrue(AcsType.Bogong.isBogongWithoutSwing(none))
        // Either horizontalSwing or cleanAirMode alone is enough to make it false.
        assertFalse(AcsType.Bogong.isBogongWithoutSwing(WellbeingCapabilities(mapOf("horizontalSwing" to Any()))))
        assertFalse(AcsType.Bogong.isBogongWithoutSwing(WellbeingCapabilities(mapOf("cleanAirMode" to Any()))))
        val other = AcsType.values().first { it != AcsType.Bogong }
        assertFalse(other.isBogongWithoutSwing(none))
    }

    @Test
    fun continuationBytesAreRecognised() {
        assertTrue('A'.code.toByte().isNotContinuationByte())
        // UTF-8 continuation bytes run from 0x80 to 0xBF; ASCII and a lead byte such as 0xC3 lie
        // outside that range.
        assertFalse(0x80.toByte().isNotContinuationByte())
        assertFalse(0xBF.toByte().isNotContinuationByte())
        assertTrue(0xC3.toByte().isNotContinuationByte())
    }
}
