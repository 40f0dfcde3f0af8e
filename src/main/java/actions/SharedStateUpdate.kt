package actions

import analytics.ApplianceNameUpdate
import app.snackbar.SnackbarType

/**
 * The updates of a view model's shared (snackbar) state, one [kind] per update its callers ask
 * for: 17 (and any other kind) asks for the snackbar of type [value] (a [SnackbarType]); [owner]
 * is the view model that asks.
 */
class SharedStateUpdate(
    private val kind: Int,
    private val value: Any?,
    private val owner: Any?,
) : (ApplianceNameUpdate) -> ApplianceNameUpdate {
    override fun invoke(state: ApplianceNameUpdate): ApplianceNameUpdate =
        state.copy(snackbarType = value as SnackbarType?)
}
