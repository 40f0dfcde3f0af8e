/*
 * Rebuilds the event UI model inside the current UI state, copying each header text and deciding
 * whether the next button is enabled. The argument state is ignored in favour of the latest state
 * from the view model.
 */
package app.reader

import favorite.ui.FavoriteEventUiModel

class HeaderTextUpdate(
    private val viewModel: FavoriteEditViewModel,
    private val showProgress: Boolean,
    private val forceUpdate: Boolean,
    private val canSave: Boolean,
    private val hasSelection: Boolean
) : Function1<ListItemSpec, ListItemSpec> {
    override fun invoke(it: ListItemSpec): ListItemSpec {
        val current = viewModel.getUiState().value
        val source = viewModel.getUiState().value.eventUi
        // && binds before ||, so canSave counts only together with hasSelection. For example, with
        // showProgress and forceUpdate false and both canSave and hasSelection true, the button is
        // enabled unless isLoading is set.
        val isSaveEnabled = run { val showBar = run { val needsBar = showProgress || forceUpdate || canSave && hasSelection; needsBar && !viewModel.getUiState().value.isLoading }; showBar }
        // Every header is asserted non-null, so a null header in the source model throws here.
        return current.copy(eventUi = FavoriteEventUiModel(topBarTitle = source.topBarTitle!!, nextButton = source.nextButton!!, currentSettingsHeader = source.currentSettingsHeader!!, suggestedSettingHeader = source.suggestedSettingHeader!!, recentlyUsedHeader = source.recentlyUsedHeader!!, recentActivityEmptyStateHeader = source.recentActivityEmptyStateHeader!!, recentActivityEmptyStateBody = source.recentActivityEmptyStateBody!!, noSettingsHeader = source.noSettingsHeader!!, noSettingsEmptyState = source.noSettingsEmptyState!!, isNextButtonEnabled = isSaveEnabled))
    }
}
