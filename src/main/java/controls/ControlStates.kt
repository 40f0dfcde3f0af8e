package controls

import androidx.compose.runtime.mutableStateMapOf

/** A control of a screen whose enabled state is kept in [ControlStates]. */
class ControlItem

/** Which controls of a screen are enabled; a control not set yet is enabled. */
class ControlStates {
    private val enabled = mutableStateMapOf<ControlItem, Boolean>()

    fun setEnabled(control: ControlItem, isEnabled: Boolean) {
        enabled[control] = isEnabled
    }

    fun isEnabled(control: ControlItem): Boolean = enabled[control] ?: true
}
