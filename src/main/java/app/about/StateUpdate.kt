package app.about

import app.reader.FavoriteEditViewModel
import app.reader.ListItemSpec

/**
 * A state change of the favorites view model, as the merged lambda class the callers build
 * (`StateUpdate(kind, viewModel, value)`). Kind 8 (app.reader.MessageShower): the favorites are for
 * the cavity named [value] (the view model's default cavity). Any other kind leaves the state as
 * it is.
 */
class StateUpdate(
    private val kind: Int,
    private val viewModel: FavoriteEditViewModel,
    private val value: String?,
) : (ListItemSpec) -> ListItemSpec {
    override fun invoke(state: ListItemSpec): ListItemSpec = when (kind) {
        8 -> viewModel.getUiState().value.copy(cavity = value)
        else -> state
    }
}
