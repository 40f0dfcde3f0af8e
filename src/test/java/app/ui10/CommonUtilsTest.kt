/*
 * Checks applyAction, which reduces a BluetoothState by an action, along with the redactEmails and
 * toHex text helpers.
 */
package app.ui10

import app.bluetooth2.BluetoothAdapterState
import app.bluetooth2.BluetoothState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import sp.DeviceSelected
import sp.PermissionRequested
import sp.ReplaceState
import sp.ScanStateChanged

class CommonUtilsTest {

    @Test
    fun theBluetoothReducerChangesOnlyWhatTheActionNames() {
        val start = BluetoothState()
        // Each expected value is the start state with one field changed, so the equality fails if
        // the reducer touches any other field.
        assertEquals(start.copy(permissionWasRequested = true), applyAction(start, PermissionRequested))
        assertEquals(start.copy(deviceState = BluetoothAdapterState.OFF), applyAction(start, DeviceSelected(BluetoothAdapterState.OFF)))
        assertEquals(start.copy(scanIsInProgress = true), applyAction(start, ScanStateChanged(true)))
        val other = BluetoothState(permissionWasRequested = true, scanIsEnabled = false)
        // ReplaceState must return the very instance it carries, not an equal copy; assertSame
        // checks identity.
        assertSame(other, applyAction(start, ReplaceState(other)))
    }

    @Test
    fun emailAddressesAreRedactedFromLogText() {
        assertEquals("sign-in of <email> failed", "sign-in of jane.doe+test@example.com failed".redactEmails())
        // The URL-encoded form of "@" counts too.
        assertEquals("user=<email>&x=1", "user=jane%40example.com&x=1".redactEmails())
        assertEquals("no address here", "no address here".redactEmails())
    }

    @Test
    fun bytesArePrintedAsLowerCaseHexPairs() {
        // Bytes are read unsigned and each is written as exactly two lower-case digits: 0 gives
        // 00, -1 gives ff and -128 gives 80.
        assertEquals("00ff7f80", toHex(byteArrayOf(0, -1, 127, -128)))
        assertEquals("", toHex(ByteArray(0)))
    }
}
