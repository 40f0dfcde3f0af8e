package refresh

import app.actions2.ActionViewModel

/** Refreshes after a permission was granted. */
object RefreshHandler {
    /** Runs [action] (what the screen does once the permission is there) and reloads the appliances through [viewModel]. */
    fun run(viewModel: ActionViewModel, action: () -> Any?) {
        action()
        viewModel.launchRequest()
    }
}
