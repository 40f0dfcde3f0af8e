package headers

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import app.connectivity2.LabelResolver

/** Marks a text as a heading, by the [kind] its callers give (15: the filter change steps' header). */
class HeadingSemantics(val kind: Int, private val label: LabelResolver) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.heading()
    }
}
