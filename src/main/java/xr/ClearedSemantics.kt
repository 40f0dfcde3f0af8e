package xr

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Clears the semantics of a part that its row already describes (kind 29): sets none. */
class ClearedSemantics(private val kind: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
