package lr

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import localization.Localizer

/** Describes the recipe's back button (kind 10): a button, described as the top bars' back buttons are. */
class RecipeBackButtonSemantics(private val localizer: Localizer, private val kind: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Button
        receiver.contentDescription = "TopNavBar back button"
    }
}
