package app.semantics

import androidx.compose.ui.semantics.contentDescription

/**
 * Compose's contentDescription setter in the static form the compiled semantics blocks call it
 * by (SemanticsPropertiesKt.setContentDescription(receiver, text)).
 */
object ContentDescriptions {
    /** The description accessibility services read for the node. */
    @JvmStatic
    fun setContentDescription(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }
}
