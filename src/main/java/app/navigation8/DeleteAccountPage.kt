/*
 * Shows the account-deletion screen from the app state held by the view model's store, and adapts
 * it into a navigation destination. The page builds its spec from the account state, then draws
 * the title, the body text and the primary button. A local flag opens a confirmation dialog, and
 * only the dialog's confirm button dispatches the delete action. DeleteAccountDestination runs the
 * page through the composer it is given.
 */
package app.navigation8

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.account2.DeleteUserDone
import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.ui5.FullPanel
import deleteaccount.DeleteAccountConfig
import deleteaccount.DeleteAccountContentState
import dialogs.AccountAlertBuilder
import org.koin.androidx.compose.koinViewModel
import topbar.BackHandlerState

/**
 * The delete-account page (route DELETE_ACCOUNT, ScreenId.DELETE_ACCOUNT), drawn from the tree's
 * spec of that page ([DeleteAccountConfig], mode 1): its title, its body, its button; the button
 * asks first ([DeleteAccountConfig.getAccountAlert]: the warning with delete and cancel), and
 * deleting asks the store to delete the account ([DeleteUserDone] with the account's country).
 */
@Composable
fun DeleteAccountPage(viewModel: ActionViewModel = koinViewModel()) {
    // Recomposes the page on each store emission; a state that is not an AppState yields a null
    // account.
    val state by viewModel.store.state.collectAsState()
    val account = (state as? AppState)?.accountState
    // Keyed on the legal URLs alone, so a change such as loadProgress reuses the same spec. With
    // no account the block yields null and the elvis returns before anything is drawn.
    val spec = remember(account?.legalInformationUrls) {
        account?.let { DeleteAccountConfig(LabelResolver(), null, it.legalInformationUrls, 1) }
    } ?: return
    // Null when no dispatcher owner is provided; the back click then does nothing.
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Plain remember, so an open dialog is lost if the composition is recreated.
    var asking by remember { mutableStateOf(false) }
    val button = spec.getButtonsState().primary
    FullPanel(
        title = spec.getScreenState().title,
        backHandlerState = BackHandlerState(onClick = { back?.onBackPressed() }, contentDescription = "TopNavBar back button"),
        content = {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text((spec.getContentState() as? DeleteAccountContentState)?.bodyText.orEmpty(), style = MaterialTheme.typography.bodyLarge)
                // A spec without a primary button draws only the body, and the dialog can then
                // never open.
                if (button != null) {
                    // Disabled while loadProgress is true; a null loadProgress counts as not
                    // loading. The test tag falls back to the label when there is no content
                    // description.
                    Button(
                        onClick = { asking = true },
                        enabled = button.enabled && account?.loadProgress != true,
                        modifier = Modifier.fillMaxWidth().testTag(button.contentDescription ?: button.label),
                    ) { Text(button.label) }
                }
            }
        },
    )
    // Dismiss, cancel and confirm all clear the flag. Confirm clears it before dispatching, so the
    // dialog closes even when the country code is null.
    if (asking) {
        val alert = spec.getAccountAlert() as AccountAlertBuilder
        AlertDialog(
            onDismissRequest = { asking = false },
            title = { Text(alert.title) },
            text = { Text(alert.message) },
            confirmButton = {
                TextButton(onClick = {
                    asking = false
                    viewModel.dispatch(DeleteUserDone(account?.country?.code))
                }) { Text(alert.positiveButton) }
            },
            dismissButton = { alert.negativeButton?.let { TextButton(onClick = { asking = false }) { Text(it) } } },
        )
    }
}

/** [DeleteAccountPage] as a destination's content (scope, back stack entry, composer, changed flags). */
class DeleteAccountDestination : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int): Any? {
        // A no-argument composable in compiled form takes the composer and the changed flags,
        // hence the cast to Function2.
        val body: @Composable () -> Unit = { DeleteAccountPage() }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
        return Unit
    }
}
