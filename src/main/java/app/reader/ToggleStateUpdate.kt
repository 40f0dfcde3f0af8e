/*
 * State update function that sets one flag of the current UI state to enabled, chosen by mode: 0
 * sets isDeleteEnabled, 1 sets isLoading, and any other value sets isEditing. The argument is
 * ignored.
 */
package app.reader

import app.ui9.stateOf

class ToggleStateUpdate(
    private val viewModel: FavoriteEditViewModel,
    private val enabled: Boolean,
    private val mode: Int
) : Function1<ListItemSpec, ListItemSpec> {
    override fun invoke(it: ListItemSpec): ListItemSpec {
        return when (mode) {
            0 -> stateOf(viewModel).copy(isDeleteEnabled = enabled)
            1 -> stateOf(viewModel).copy(isLoading = enabled)
            else -> viewModel.getUiState().value.copy(isEditing = enabled)
        }
    }
}
