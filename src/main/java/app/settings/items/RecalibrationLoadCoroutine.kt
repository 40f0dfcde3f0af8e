/*
 * Collects the account settings from the view model's dispatcher. Each value is handed to a
 * SetMapToEditSuction push action built from the navigation controller, label resolver, snackbar
 * controller and the value 1, and the call suspends while collection runs.
 */
package app.settings.items

import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import androidx.navigation.NavController
import app.settings.push.PushAction
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope

class RecalibrationLoadCoroutine(
  val eventSink: ActionViewModel,
  val store: NavController,
  val map: LabelResolver,
  val error: SnackbarController
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    val settings = eventSink.dispatcher.accountSettings
    val action = PushAction.SetMapToEditSuction(store, map, error, 1)
    settings.collect(action)
  }
}
