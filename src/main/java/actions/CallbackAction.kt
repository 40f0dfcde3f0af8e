package actions

import app.appliance.ui3.RoutineFocusState

/**
 * Click handlers of the profile menu's rows (app.appliance.ui3.SettingsContent), merged into one
 * class and chosen by [kind]: each tells [onFocus] which row was chosen, 0 the webshop and 1 the
 * voice assistants.
 */
class CallbackAction(val kind: Int, val onFocus: (RoutineFocusState) -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onFocus(RoutineFocusState.WEBSHOP)
            else -> onFocus(RoutineFocusState.VOICE_ASSISTANTS)
        }
    }
}
