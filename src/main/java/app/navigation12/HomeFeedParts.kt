/*
 * Draws the home feed's pieces, none of which hold state. A bell icon button in the top bar
 * navigates to the notification settings route through the given NavController. A bottom spacer
 * sits under the content. A centred column holds two full-width buttons whose taps go straight to
 * the caller's callbacks. Both button labels are looked up by key in the label resolver.
 */
package app.navigation12

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.connectivity2.LabelResolver

/** The home feed's top bar action: it opens the notification settings. */
@Composable
fun HomeFeedActions(navController: NavController) {
    // The route string must match a route registered in the nav graph, or navigate throws
    // IllegalArgumentException.
    IconButton(onClick = { navController.navigate("notificationSettingRoute") }) {
        // A null content description leaves the icon unannounced by screen readers.
        Icon(Icons.Filled.Notifications, contentDescription = null)
    }
}

/** The space under the home feed's content, clear of the navigation bar. */
@Composable
fun HomeFeedFooter() {
    // The spacer has no content size, so its height is just the 16dp bottom padding.
    androidx.compose.foundation.layout.Spacer(Modifier.padding(bottom = 16.dp))
}

/** The home feed's body: the buttons that add an appliance and sign in. */
@Composable
fun HomeFeedContent(onAddAppliance: () -> Unit, onSignIn: () -> Unit, labelResolver: LabelResolver) {
    // spacedBy with CenterVertically puts 16dp between the two buttons and centres the pair in the
    // leftover height.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Button(onClick = onAddAppliance, modifier = Modifier.fillMaxWidth()) {
            Text(labelResolver.getString("AddAppliance_Button"))
        }
        OutlinedButton(onClick = onSignIn, modifier = Modifier.fillMaxWidth()) {
            Text(labelResolver.getString("SignIn_Button"))
        }
    }
}
