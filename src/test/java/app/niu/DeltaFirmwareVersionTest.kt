/*
 * Compares DeltaFirmwareVersion values with < and >, sorts a shuffled list, and expects
 * compareVersion to return 0 for equal versions.
 */
package app.niu

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Delta firmware versions order by major, then minor, then patch. */
class DeltaFirmwareVersionTest {

    @Test
    fun ordersVersionsByMajorThenMinorThenPatch() {
        val v1_9_9 = DeltaFirmwareVersion(1, 9, 9)
        val v2_0_0 = DeltaFirmwareVersion(2, 0, 0)
        val v2_1_0 = DeltaFirmwareVersion(2, 1, 0)
        val v2_1_3 = DeltaFirmwareVersion(2, 1, 3)

        // 2.0.0 ranks above 1.9.9 even though its minor and patch are lower, so major decides
        // first.
        assertTrue(v2_0_0 > v1_9_9)
        assertTrue(v2_1_0 > v2_0_0)
        assertTrue(v2_1_3 > v2_1_0)
        assertTrue(v1_9_9 < v2_1_3)
        assertEquals(listOf(v1_9_9, v2_0_0, v2_1_0, v2_1_3), listOf(v2_1_3, v1_9_9, v2_1_0, v2_0_0).sorted())
        // A separately built 2.1.3 compares as 0, so equality follows the three numbers, not the
        // instance.
        assertEquals(0, DeltaFirmwareVersion(2, 1, 3).compareVersion(v2_1_3))
    }
}
