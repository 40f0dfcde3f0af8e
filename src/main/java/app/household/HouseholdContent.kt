/*
 * Lists the household's members, each labelled by the first of display name, email or user id that
 * is not null, with a remove button shown only to an administrator that passes the member to the
 * store's kickUser. Members and the admin flag come from the store's collected state, so the list
 * recomposes when it changes; the screen hears enter and exit through DisposableEffect.
 */
package app.household

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.api.Keys
import app.appliance.viewmodel.BaseEventViewModel
import app.connectivity2.LabelResolver
import app.screens2.householdState
import app.screens2.kickUser
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The household's remove-member screen: the members of the household, each with a remove button
 * that asks the store to take them out. The [screen] hears when it comes into and leaves view.
 */
@Composable
fun HouseholdContent(screen: BaseEventViewModel) {
    // Keyed on screen: if a different screen instance is passed, the old one gets onScreenExit
    // before the new one gets onScreenEnter.
    DisposableEffect(screen) {
        screen.onScreenEnter()
        onDispose { screen.onScreenExit() }
    }
    val store = koinViewModel<ActionViewModel>()
    val labelResolver = koinInject<LabelResolver>()
    val state by store.state.collectAsState()
    val household = state.householdState
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        household.members.forEach { user ->
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f lets the name take the row's remaining width, pushing the button to
                // the end.
                Text(user.displayName ?: user.email ?: user.userId, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
                if (household.isAdmin) {
                    TextButton(onClick = { store.kickUser(user) }) {
                        Text(labelResolver.resolve(Keys.of("Remove_Button")))
                    }
                }
            }
        }
    }
}
