package material

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether a screen's panel (a sheet of controls) is open. */
class PanelState(initiallyOpen: Boolean = true) {
    var isOpen by mutableStateOf(initiallyOpen)
        private set

    fun open() { isOpen = true }

    fun close() { isOpen = false }
}
