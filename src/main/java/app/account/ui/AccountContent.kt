package app.account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import account.model.IdentityProvider
import account.model.UserIdentity
import androidx.navigation.NavController
import app.navigation.NavigationAction
import app.ui11.composeInline
import localization.Localizer

/**
 * Contents of the account screens' cards; kind 7 (and any other) is the linked Google account's
 * card: the provider and the linked identity's e-mail address (none while no identity is linked);
 * a tap opens the Google account's link screen ([NavigationAction] kind 17, "linkUnlinkGoogleView").
 * Used as a card's content, with its column scope: a composable lambda of one parameter only, since
 * Kotlin's cast to a function type checks the arity that the object's first function interface gives.
 */
class AccountContent(
    private val identity: UserIdentity?,
    private val localizer: Localizer,
    private val navController: NavController,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val email = identity?.email
        val openLink = NavigationAction(navController, 17)
        composeInline(composer as Composer, 0) {
            Column(Modifier.fillMaxWidth().clickable { openLink.invoke() }.padding(16.dp)) {
                Text(IdentityProvider.GOOGLE.name, style = MaterialTheme.typography.bodyLarge)
                if (email != null) Text(email, style = MaterialTheme.typography.bodyMedium)
            }
        }
        return Unit
    }
}
