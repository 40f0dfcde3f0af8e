package app.feedback

import app.actions2.ActionViewModel
import app.requests.PendingRequest
import app.snackbar.SnackbarController

/**
 * The action of a "try again" snackbar (the kinds its callers build). Kinds 0
 * and 1 (a settings screen and its sheet that failed to save) send the [request] again through
 * the [viewModel]'s store.
 */
class SnackbarHandlerLambda(
    val snackbarController: SnackbarController,
    val viewModel: ActionViewModel,
    val request: PendingRequest,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1 -> viewModel.dispatch(request)
        }
    }
}
