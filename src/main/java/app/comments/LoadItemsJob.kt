/*
 * Passes every store event to fetchItems, suspending for as long as the event stream is collected.
 */
package app.comments

class LoadItemsJob(val viewModel: TaskEditViewModel) {
    suspend fun run() {
        val stream = viewModel.storeViewModel.store.events
        stream.collect { state ->
            viewModel.fetchItems(state)
        }
    }
}
