package app.feed8

import app.dispatch.SuspendDispatchCollector

private suspend fun updateFeed(
    loader: ItemLoader,
    name: String
) {
    // Sends a nested collector (codes 14 then 11) carrying the name and loader into the state
    // channel.
    loader.state6.viewModel.stateFlow.send(
        SuspendDispatchCollector(14, SuspendDispatchCollector(11, name, loader), loader.state6)
    )
}
