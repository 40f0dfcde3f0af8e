package app.account.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import account.model.UserIdentity
import androidx.navigation.NavController
import app.ui11.composeInline
import localization.Localizer

/**
 * Contents of the account screens' cards; kind 7 (and any other) is the linked Google account's
 * card: the linked identity's e-mail address, nothing while no identity is linked. Used as a
 * card's content (with its column scope) or as plain content.
 */
class AccountContent(
    private val identity: UserIdentity?,
    private val localizer: Localizer,
    private val navController: NavController,
    private val kind: Int,
) : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val email = identity?.email
        composeInline(composer as Composer, 0) {
            Column(Modifier.padding(16.dp)) {
                if (email != null) Text(email, style = MaterialTheme.typography.bodyMedium)
            }
        }
        return Unit
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = invoke(composer, changed)
}
