package care

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected

/**
 * The semantics of a care hero item, merged over its images and text: it reads as the item's text;
 * kind 0 (a highlighted item) is also marked selected, kind 1 is a plain item.
 */
class HeroItemSemantics(private val item: CareHeroItem, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = item.text
        if (kind == 0) receiver.selected = true
    }
}
