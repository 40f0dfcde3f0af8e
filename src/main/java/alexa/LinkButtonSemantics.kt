package alexa

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import app.api.Keys
import app.connectivity2.LabelResolver

/**
 * The semantics of the voice assistant's link button: a button whose click, named by the button's
 * text, runs [onLink]. [context] is the screen's.
 */
class LinkButtonSemantics(
    private val context: Context,
    private val label: LabelResolver,
    private val onLink: () -> Unit,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Button
        receiver.onClick(label = label.getString(Keys.keyOf("button_link_account"))) {
            onLink()
            true
        }
    }
}
