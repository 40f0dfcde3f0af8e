package app.navigation9

import app.snackbar.SnackbarController
import app.snackbar.SnackbarType

/**
 * The snackbar callbacks that the route content hands to its screens, shown on [navAction]:
 * kinds 3 and 4 (the contact screen's message and error callbacks, `(String, SnackbarType) -> Unit`)
 * show the message at the level of its type; kind 11 (the shortcut screen's
 * `suspend (String) -> Unit`, called with its continuation) and kind 0 (the top bar's) show the
 * message as information.
 */
class SnackbarCallback(
    @JvmField val navAction: SnackbarController,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(message: Any?, second: Any?): Any? {
        val type = second as? SnackbarType ?: SnackbarType.INFO
        navAction.show(type, message as String)
        return Unit
    }
}
