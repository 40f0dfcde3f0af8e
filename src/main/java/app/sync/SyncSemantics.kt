package app.sync

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup

/** The semantics of a synced section (kind 12): the section is read as one traversal group. */
class SyncSemantics(val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.isTraversalGroup = true
    }
}
