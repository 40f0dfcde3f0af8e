package app.ui.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The "Wi-Fi always on" switch: on when [isOn], changeable while [enabled]; a flip runs [onToggle]. */
@Composable
fun WifiAlwaysOn(enabled: Boolean, isOn: Boolean, onToggle: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Switch(checked = isOn, onCheckedChange = onToggle, enabled = enabled)
    }
}
