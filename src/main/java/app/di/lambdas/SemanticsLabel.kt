/*
 * Sets a receiver's content description from a LabelState, using the primary label for mode 0 and
 * the secondary label for any other mode.
 */
package app.di.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import labels.LabelState

/**
 * Multi-use lambda for setting semantics labels.
 */
class SemanticsLabel(val state: LabelState, val mode: Int) : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = when (mode) {
            0 -> state.primaryLabel
            else -> state.secondaryLabel
        }
    }
}
