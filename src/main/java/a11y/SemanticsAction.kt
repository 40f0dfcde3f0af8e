package a11y

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/**
 * Semantics a screen sets on an element, by the [kind] its callers give: 5 (the warranties card of
 * the account settings) marks it as a button.
 */
class SemanticsAction(val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            5 -> receiver.role = Role.Button
        }
    }
}
