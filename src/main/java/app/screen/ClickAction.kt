package app.screen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import app.ui11.ImageResources2

/**
 * Semantics of one icon-and-text entry: kind 0 (the icon) is hidden from accessibility, since the
 * entry's text says it; kind 1 (the text) reads the entry's text.
 */
class ClickAction(@JvmField val entry: ImageResources2, @JvmField val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (kind == 0) receiver.invisibleToUser() else receiver.contentDescription = entry.text
    }
}
