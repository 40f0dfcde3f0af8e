package app.content

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription

/**
 * Semantics blocks that describe a control by its texts; kind 3 (a disabled selector): [label] is
 * read as the control's description and [state] as its state.
 */
class SemanticsStateLambda(
    val kind: Int,
    val label: String,
    val state: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            3 -> {
                receiver.contentDescription = label
                receiver.stateDescription = state
            }
            else -> receiver.contentDescription = label
        }
    }
}
