/*
 * Draws the profile screen as one scrolling column: an account block chosen from the session and
 * the state, a divider, then four tappable rows built by the private row helper. Every label is
 * looked up through the LabelResolver by key. Every tap only calls a callback passed in by the
 * caller.
 */
package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.api.Keys
import app.auth2.AuthRepository
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.country.Country
import app.wellbeing.reducer.State
import oneapp.border.Brand2

/**
 * The profile screen's body: the signed-in account (or a sign-in button for a guest), the country
 * the app runs for, and the rows that open the FAQ, privacy and terms and the open source licences.
 */
@Composable
fun ProfileContent(
    sessionService: AuthRepository,
    state: State,
    labels: LabelResolver,
    onSignIn: (Brand2) -> Unit,
    actionViewModel: ActionViewModel,
    region: Country?,
    onChangeCountry: () -> Unit,
    profileService: ProfileRepository,
    onFaq: () -> Unit,
    onPrivacyAndTerms: () -> Unit,
    onOpenSourceLicenses: () -> Unit,
) {
    // accountState is read only when the state is an AppState; any other State leaves it null,
    // which sends the screen down the sign-in branch.
    val account = (state as? AppState)?.accountState
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        // A guest session shows the sign-in button even when an account is present, and a null
        // account shows it even for a session that is not a guest one.
        if (sessionService.isGuestSession() || account == null) {
            // The sign-in tap always passes Brand2.Ixretra to onSignIn.
            TextButton(onClick = { onSignIn(Brand2.Ixretra) }, modifier = Modifier.padding(16.dp)) {
                Text(labels.getString2(Keys.keyOf("Profile_SignIn")))
            }
        } else {
            // The signed-in branch shows the full name, then the email on its own line only when
            // it is not null.
            Text(account.getFullName(), modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
            account.email?.let { Text(it, modifier = Modifier.padding(horizontal = 16.dp)) }
        }
        // Separates the account block from the rows; each row then adds its own divider beneath
        // it.
        HorizontalDivider()
        // The row's value falls back from the region's name to its code; with no region, or with
        // both null, the row shows only its title.
        ProfileRow(labels.getString2(Keys.keyOf("Profile_Country")), region?.name ?: region?.code, onChangeCountry)
        // These rows pass a null value, so they show a title alone.
        ProfileRow(labels.getString2(Keys.keyOf("Profile_FAQ")), null, onFaq)
        ProfileRow(labels.getString2(Keys.keyOf("Profile_PrivacyAndTerms")), null, onPrivacyAndTerms)
        ProfileRow(labels.getString2(Keys.keyOf("Profile_OpenSourceLicenses")), null, onOpenSourceLicenses)
    }
}

/** One row of the profile list: its [title], an optional [value] under it, and [onClick]. */
@Composable
private fun ProfileRow(title: String, value: String?, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area around the texts also takes the tap.
    Column(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(title)
        // A null value adds no second Text, so the row holds only its title.
        if (value != null) Text(value)
    }
    // The divider is drawn outside the column, under every row, including the last one.
    HorizontalDivider()
}
