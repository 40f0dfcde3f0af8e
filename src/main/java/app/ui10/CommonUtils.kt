/*
 * Small helpers with no shared state: one masks email-like substrings in text, one renders bytes
 * as lowercase hex, several push PeriodSide.ZERO into clock or scroll listener callbacks, and
 * applyAction folds a BluetoothAction into a BluetoothState.
 */
package app.ui10

import java.util.regex.Pattern
import timepicker.ClockListener
import timepicker.PeriodSide
import timepicker.ScrollListener
import sp.BluetoothAction
import sp.DeviceSelected
import sp.PermissionRequested
import sp.ReplaceState
import sp.ScanStateChanged
import app.bluetooth2.BluetoothState

fun String.redactEmails(): String {
    val pattern = Pattern.compile("[A-Z0-9a-z._%+-]+(@|%40)+[A-Za-z0-9-]+.[A-Za-z0-9-]+")
    // Every match becomes the literal <email>, not just the first one.
    return pattern.matcher(this).replaceAll("<email>")
}

fun toHex(bytes: ByteArray): String {
    // io.ktor.util's private hex digit table (CryptoKt digits = "0123456789abcdef"), as io.ktor.util.hex uses it.
    val digits = "0123456789abcdef".toCharArray()
    val chars = CharArray(bytes.size * 2)
    var i = 0
    for (b in bytes) {
        // Masking with 255 maps a negative byte into 0..255, so -1 becomes 255 and gives "ff". The
        // high nibble picks the first char and the low nibble picks the second.
        val value = b.toInt() and 255
        chars[i] = digits[value shr 4]
        chars[i + 1] = digits[value and 15]
        i += 2
    }
    return String(chars)
}

fun resetSecond(clockListener : ClockListener) {
    clockListener.onSecondChange(PeriodSide.ZERO)
}

fun resetMinute(clockListener : ClockListener) {
    clockListener.onMinuteChange(PeriodSide.ZERO)
}

fun resetHour(clockListener : ClockListener) {
    clockListener.onHourChange(PeriodSide.ZERO)
}

fun applyAction(bluetoothState: BluetoothState, action: BluetoothAction): BluetoothState {
    // ReplaceState ignores the current state entirely. Any other action type falls to the else
    // branch and returns the input state unchanged.
    val newBluetoothState = when (action) {
        is ReplaceState -> action.state
        is PermissionRequested -> bluetoothState.copy(permissionWasRequested = true)
        is DeviceSelected -> bluetoothState.copy(deviceState = action.device)
        is ScanStateChanged -> bluetoothState.copy(scanIsInProgress = action.scanning)
        else -> bluetoothState
    }
    return newBluetoothState
}

fun resetStart(scrollListener : ScrollListener) {
    scrollListener.onStartChange(PeriodSide.ZERO)
}

fun resetEnd(scrollListener : ScrollListener) {
    scrollListener.onEndChange(PeriodSide.ZERO)
}
