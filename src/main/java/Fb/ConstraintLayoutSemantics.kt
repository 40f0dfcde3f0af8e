package Fb

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/** An inline ConstraintLayout's semantics (kind 7, app.sync4.DialogLambda kind 3): its [measurer] gives the design info. */
internal class ConstraintLayoutSemantics(private val measurer: Measurer2, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
