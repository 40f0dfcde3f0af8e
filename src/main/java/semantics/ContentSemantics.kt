package semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

/**
 * The semantics of a part of a merged item (kind 4: its image, kind 5: its text): the part is
 * hidden from accessibility, the item it belongs to reads for it.
 */
class ContentSemantics(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.invisibleToUser()
    }
}
