package app.favorites

import app.snackbar.SnackbarMessage

/**
 * The shortcut editor's event handler: each snackbar message the view model emits is shown through
 * [showSnackbar]; other events are left to their own observers.
 */
class OnDismissAction(private val showSnackbar: suspend (String) -> Unit) {

    suspend fun handle(event: Any?) {
        if (event is SnackbarMessage) showSnackbar(event.message)
    }
}
