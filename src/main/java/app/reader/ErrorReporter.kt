/*
 * Applies a state update, then loads data for the current appliance and UI selection. Any load
 * error is shown as an info snackbar, and nothing happens without an appliance.
 */
package app.reader

import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType

public class ErrorReporter(
  private val viewModel: FavoriteEditViewModel,
) {
  public suspend fun run() {
    val eventStats = viewModel
    val appliance = eventStats.appliance ?: return
    eventStats.updateState(MenuOptionKindD(eventStats, 9))
    val result = eventStats.requestDispatcher.load(appliance, (eventStats.getUiState().value).selection)
    result.error?.let {
      // A null error message becomes an empty string, so the snackbar still appears.
      eventStats.emitEvent(SnackbarMessage(it.message ?: "", SnackbarType.INFO))
    }
  }
}
