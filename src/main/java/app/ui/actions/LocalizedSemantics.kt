package app.ui.actions

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import localization.Localizer

/** Semantics of controls whose labels come from [localizer]; kind 1 (an icon-only button) is announced as a button. */
class LocalizedSemantics(private val localizer: Localizer, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Button
    }
}
