/*
 * Collects accountSettings from the view model's action handler, passing each value to a
 * NavigationEventHandler bound to the nav controller, and suspends while collection runs.
 */
package app.about

import app.actions2.ActionViewModel
import app.linking.NavigationEventHandler
import app.viewmodel2.accountSettings
import androidx.navigation.NavController as AppNavigator

internal suspend fun RefreshCoroutine(
    actionViewModel: ActionViewModel,
    appState: AppNavigator,
) {
    val accountSettings = actionViewModel.actionHandler.accountSettings
    accountSettings.collect(NavigationEventHandler(appState, 3))
}
