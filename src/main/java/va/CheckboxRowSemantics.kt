package va

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

/** The semantics of a labelled checkbox row: its [checked] state, and a click that reports the other state to [onClick]. */
class CheckboxRowSemantics(private val checked: Boolean, private val onClick: (Boolean) -> Unit) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.toggleableState = if (checked) ToggleableState.On else ToggleableState.Off
        receiver.onClick(label = null) {
            onClick(!checked)
            true
        }
    }
}
