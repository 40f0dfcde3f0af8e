/*
 * Fills a node's semantics by index. Index 0 marks the node as a button, uses the title as its
 * content description and adds an unlabelled click action. Any other index adds a click action
 * labelled with the title. Both paths wrap the same onClick.
 */
package app.remote.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import app.coroutine4.IndexedAction
import app.hood.ui.InvokeWrapper0

class SemanticsLambda(
    private val index: Int,
    private val onClick: () -> Unit,
    private val contentTitle: String
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        when (index) {
            0 -> {
                semanticsPropertyReceiver.role = Role.Button
                semanticsPropertyReceiver.contentDescription = contentTitle
                @Suppress("UNCHECKED_CAST") semanticsPropertyReceiver.onClick(null, InvokeWrapper0(20, onClick) as () -> Boolean)
            }
            else -> {
                // Here the title serves as the click action's label rather than as the content
                // description.
                val clickAction = IndexedAction(13, onClick)
                semanticsPropertyReceiver.onClick(contentTitle, clickAction)
            }
        }
    }
}
