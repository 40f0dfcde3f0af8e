/*
 * Provides one-argument navigation handlers whose behavior is chosen by kind: most kinds configure
 * a NavOptionsBuilder passed in as the argument, one sets accessibility semantics, and others
 * navigate directly. Kinds 0, 7 and the default all apply the same options, popping to the graph's
 * start destination with saved state and restoring state as a single top entry. The secondary
 * constructor always produces kind 4.
 */
package app.actions

import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.callbacks.NavCallback
import app.connectivity2.LabelResolver
import labels.Labels
import app.navigation.popUpToStart
import app.sharing.Invitation
import app.sharing.id
import app.sharing.sender
import app.text.TextKey

class NavigationHandler(
    val navController: NavController,
    val kind: Int
) : (Any?) -> Unit {

    constructor(labelResolver: LabelResolver, navController: NavController) : this(navController, 4)

    override fun invoke(a: Any?) {
        when (kind) {
            0 -> {
                val builder = a as NavOptionsBuilder
                val startRoute = navController.graph.startDestinationRoute
                if (startRoute != null) {
                    // Saving state keeps the popped destinations' state so that restoreState can
                    // bring it back later; when the graph has no start route, no popUpTo is set,
                    // but the other two options still apply.
                    builder.popUpTo(startRoute) { saveState = true }
                }
                builder.launchSingleTop = true
                builder.restoreState = true
            }
            // Runs the start-destination pop helper and then also pops up to the home route.
            1 -> {
                val builder = a as NavOptionsBuilder
                builder.popUpToStart(navController)
                builder.popUpTo("home")
            }
            2 -> {
                // This kind ignores its argument and only pops one entry off the back stack.
                navController.popBackStack()
            }
            3 -> {
                val builder = a as NavOptionsBuilder
                builder.popUpToStart(navController)
            }
            // Marks the element as a button described by the ResetExpirationDate_Header text, and
            // its click action, with no label, runs a NavCallback of kind 5.
            4 -> {
                val semantics = a as SemanticsPropertyReceiver
                semantics.role = Role.Button
                semantics.contentDescription = Labels.text(TextKey.of("ResetExpirationDate_Header"))
                semantics.onClick(null, NavCallback(navController, 5))
            }
            5 -> {
                val invitation = a as Invitation
                val sender = invitation.sender
                // Sender names are encoded before being put into the path, so reserved characters
                // stay inside their segment.
                val route = "receivedInvitation/${Uri.encode("${sender.firstName} ${sender.lastName}")}/${invitation.id}"
                // Uri.encode turns the space between the names into %20 and any slash into %2F, so
                // the full name stays one path segment in front of the invitation id.
                navController.navigate(route)
            }
            // Identical to kind 3: only the start-destination pop helper runs, with no single-top
            // or restore options.
            6 -> {
                val builder = a as NavOptionsBuilder
                builder.popUpToStart(navController)
            }
            7 -> {
                val builder = a as NavOptionsBuilder
                val startRoute = navController.graph.startDestinationRoute
                if (startRoute != null) {
                    builder.popUpTo(startRoute) { saveState = true }
                }
                builder.launchSingleTop = true
                builder.restoreState = true
            }
            else -> {
                val builder = a as NavOptionsBuilder
                val startRoute = navController.graph.startDestinationRoute
                if (startRoute != null) {
                    builder.popUpTo(startRoute) { saveState = true }
                }
                builder.launchSingleTop = true
                builder.restoreState = true
            }
        }
    }
}
