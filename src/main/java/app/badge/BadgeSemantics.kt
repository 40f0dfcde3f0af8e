package app.badge

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.api.Keys
import app.connectivity2.LabelResolver

/**
 * The semantics of a badge: it reads out its label, the text of key "BadgeSemantics" (placeholder
 * key: no file gives the badge's label key).
 */
class BadgeSemantics(private val labelResolver: LabelResolver) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = labelResolver.getString(Keys.keyOf("BadgeSemantics"))
    }
}
