package app.control

import app.flow8.DelegatingCollector

// Marks the state as loading, then collects the appliance flow into the view model.
suspend fun LoadingCollector(viewModel: SaveViewModel) {
    viewModel.updateState { it.copy(isLoading = true) }
    // The loading flag is set before collection starts, so it is already on when the first
    // emission arrives.
    DelegatingCollector(viewModel.repository.createApplianceFlow(viewModel.cacheKey, false), 1).intercept(CommandHandler(viewModel, 3))
}
