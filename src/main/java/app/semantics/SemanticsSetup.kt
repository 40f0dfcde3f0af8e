package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.guidance.GuidanceItem

/**
 * The semantics of a list row, merged by the build and told apart by [kind]: 20 reads a guidance
 * row ([GuidanceItem]) out as its description, or else its title and trailing text. Other kinds set
 * nothing.
 */
class SemanticsSetup(private val kind: Int, private val item: Any?) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (kind != 20) return
        val guidance = item as? GuidanceItem ?: return
        receiver.contentDescription = guidance.description ?: listOfNotNull(guidance.title, guidance.trailingText).joinToString(" ")
    }
}
