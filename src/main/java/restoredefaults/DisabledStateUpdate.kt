/*
 * Copies the view model's current state, marking it disabled whenever the appliance is busy,
 * loading or has remote control off.
 */
package restoredefaults

class DisabledStateUpdate(
    private val viewModel: RestoreDefaultsViewModel,
    private val busy: Boolean,
    private val loading: Boolean,
    private val remoteDisabled: Boolean
) : Function1<RestoreDefaultsViewState, RestoreDefaultsViewState> {

    override fun invoke(it: RestoreDefaultsViewState): RestoreDefaultsViewState {
        val viewState = viewModel.uiState.value
        return viewState.copy(isDisabled = busy || loading || remoteDisabled)
    }
}
