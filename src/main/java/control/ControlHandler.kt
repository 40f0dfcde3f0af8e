package control

import preferences.Setting

/** Applies a changed setting to the appliance. */
fun interface ControlHandler {
    fun update(setting: Setting)
}
