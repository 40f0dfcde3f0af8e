package app.power

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.display.mode.HighPowerMode
import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting
import app.ui11.composeInline
import androidx.compose.ui.unit.dp

/**
 * The power mode picker, in the form in which the written-out bodies call it: one button per
 * mode (low, high); a tap hands the mode and whether it is a change from [setting] to [onSelect].
 */
fun PowerModeSelector(onSelect: (Any?, Any?) -> Unit, setting: PowerModeSetting, composer: Composer, changed: Int) {
    val modes = listOf(LowPowerMode.INSTANCE, HighPowerMode.INSTANCE)
    composeInline(composer, 0) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            modes.forEachIndexed { index, mode ->
                OutlinedButton(onClick = { onSelect(mode, mode !== setting) }) { Text((index + 1).toString()) }
            }
        }
    }
}
