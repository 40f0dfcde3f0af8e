package app.ui11

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * A semantics block that reads [outer] as the node's description, in the shape the assisted
 * cooking intro builds it (the text first, then the kind, beside
 * [LabelSemantics], which takes the kind first).
 */
class LabelSemantics2(val outer: String, val typeId: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = outer
    }
}
