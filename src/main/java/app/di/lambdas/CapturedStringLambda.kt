package app.di.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantics blocks that capture one text, chosen by [kind]: kind 22 (the clickable card's link
 * text, ClickableCardContent) reads the text out as the element's content description.
 */
class CapturedStringLambda(
    private val text: String,
    private val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            22 -> receiver.contentDescription = text
            else -> Unit
        }
    }
}
