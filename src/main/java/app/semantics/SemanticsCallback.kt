package app.semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Semantics blocks of SignInContent's password form: kind 7 (the form's root) exposes its test tags
 * as resource ids, kind 8 (the one-time-code link) reads as a button.
 */
class SemanticsCallback(val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            7 -> receiver.testTagsAsResourceId = true
            else -> receiver.role = Role.Button
        }
    }
}
