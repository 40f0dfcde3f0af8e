package app.navigation9

import app.snackbar.SnackbarController
import app.snackbar.SnackbarType

/**
 * The snackbar of a favorites route as the callback its screen takes (ApplianceRoute's kinds 6 to
 * 10, one for each screen; the route's `onAction` is the [SnackbarController] that the app's graph
 * hands it): a screen passes a message and its [SnackbarType], and [handler] shows it.
 */
class ActionHandlerReference(val handler: SnackbarController, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        handler.show(p2 as SnackbarType, p1.toString())
        return Unit
    }
}
