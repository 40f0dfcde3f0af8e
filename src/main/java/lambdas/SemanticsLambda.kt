package lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup

/**
 * The semantics blocks that take no inputs, by [kind]. Kind 22 (the default-dose info column of
 * app.ui12.DoseInfoLambda) makes the node a traversal group, so its texts are read together.
 */
class SemanticsLambda(@JvmField val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            22 -> receiver.isTraversalGroup = true
        }
    }
}
