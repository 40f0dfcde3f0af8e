package app.device

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.device.model.DeviceScreenState
import app.device.viewmodel.DeviceViewModel

/**
 * The settings part of a device's screen ([kind] 0): while the header is [expanded], the screen's
 * subtitle; a tap on the title hands the screen state to [onTitle], on the subtitle to
 * [onSubtitle], and on the power mode to [onPowerMode].
 */
class DeviceSettingsContent(
    val screenState: DeviceScreenState,
    val onTitle: Function1<*, *>,
    val onSubtitle: Function1<*, *>,
    val onPowerMode: Function1<*, *>,
    val viewModel: DeviceViewModel,
    val expanded: MutableState<Boolean>,
    val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(screenState.title, Modifier.fillMaxWidth().clickable { (onTitle as (Any?) -> Any?).invoke(screenState) })
            if (expanded.value) {
                Text(screenState.subtitle, Modifier.fillMaxWidth().clickable { (onSubtitle as (Any?) -> Any?).invoke(screenState) })
            }
            screenState.powerMode?.let { mode ->
                Text(mode.name, Modifier.fillMaxWidth().clickable { (onPowerMode as (Any?) -> Any?).invoke(mode) })
            }
        }
    }
}
