package toggles

import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel

/**
 * The expand toggle of a settings section header (app.cooking.ui.AdvancedCardComposable kind 1
 * builds kind 1): while [enabled], a tap opens a collapsed section and closes an open one.
 * [viewModel] is the screen's, captured by the caller; the toggle changes only the section's
 * own [expandedState].
 */
class ToggleLambda(
    private val enabled: Boolean,
    private val viewModel: ActionViewModel,
    private val expandedState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        if (enabled) expandedState.value = !expandedState.value
        return Unit
    }
}
