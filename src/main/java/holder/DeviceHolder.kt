package holder

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Holds the device that a settings screen shows and edits; a new value redraws the screen. */
class DeviceHolder(device: Any?) {
    var device: Any? by mutableStateOf(device)
}
