package app.ui.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics blocks that capture nothing (the shape app.content.ContentLambda builds; [SemanticsBlock]
 * takes its row as well). Kind 25 is the empty card's title and description node, which its
 * caller merges and tags: it adds nothing of its own.
 */
class SemanticsBlock2(@JvmField val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = Unit
}
