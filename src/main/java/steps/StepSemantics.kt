package steps

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * The spoken description of a step row, by the [kind] its callers give: 1 (the filter change
 * steps) reads the step's text, the image being decoration.
 */
class StepSemantics(val kind: Int, private val image: String?, private val text: String?) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            1 -> receiver.contentDescription = text.orEmpty()
        }
    }
}
