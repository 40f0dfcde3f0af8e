/*
 * Passes every store event to fetchRemote, suspending for as long as the event stream is
 * collected.
 */
package app.comments

class LoadRemoteJob(val viewModel: TaskEditViewModel) {
    suspend fun run() {
        val stream = viewModel.storeViewModel.store.events
        stream.collect { state ->
            viewModel.fetchRemote(state)
        }
    }
}
