/*
 * Supplies an icon-bar item's semantics as a reusable function object. It always sets the item's
 * alt text as the content description, and for index 0 it also hides the node from accessibility
 * services.
 */
package app.bravilin

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser

class SemanticsSetter(
    private val index: Int,
    private val item: IconBarItem,
) : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // Any index other than 0, including negative values, leaves the node visible to
        // accessibility services.
        when (this.index) {
            0 -> {
                semanticsPropertyReceiver.contentDescription = item.imageAltText
                semanticsPropertyReceiver.invisibleToUser()
            }

            else -> {
                semanticsPropertyReceiver.contentDescription = item.imageAltText
            }
        }
    }
}
