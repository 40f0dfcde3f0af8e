package app.ui.button

import app.api.TextKey
import app.timer3.ApplianceStateChange

/**
 * The screen state change that sets a screen's action button: its [label] and whether it is
 * [enabled]. [kind] is the number the compiled code gives the call site: 11 is the appliance timer
 * screen's button (the only one built); [owner] is the view model it is made for.
 */
class ActionButtonUpdate(
    private val owner: Any?,
    private val label: TextKey,
    private val enabled: Boolean,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        11 -> (state as ApplianceStateChange).copy(buttonLabel = label, isButtonEnabled = enabled)
        else -> state
    }
}
