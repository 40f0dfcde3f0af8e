package listsemantics

import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionItemInfo

/** The semantics of the entry at [index] of a one-column list (kind 5). */
class IndexedItemSemantics(private val index: Int, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.collectionItemInfo = CollectionItemInfo(index, 1, 0, 1)
    }
}
