package app.reader

/**
 * A state change of [FavoriteEditViewModel] that captures only the view model, as the merged
 * lambda class the callers build (`MenuOptionKindD(viewModel, kind)`). Kind 9
 * (app.reader.ErrorReporter, before it loads): loading; kind 10 (app.reader.MessageShower, once
 * the cavity is set): loading done. Any other kind leaves the state as it is.
 */
class MenuOptionKindD(
    private val viewModel: FavoriteEditViewModel,
    private val kind: Int,
) : (ListItemSpec) -> ListItemSpec {
    override fun invoke(state: ListItemSpec): ListItemSpec = when (kind) {
        9 -> viewModel.getUiState().value.copy(isLoading = true)
        10 -> viewModel.getUiState().value.copy(isLoading = false)
        else -> state
    }
}
