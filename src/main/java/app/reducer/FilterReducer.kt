package app.reducer

import app.setup.ApplianceSetupScreen
import app.setup2.SetupState

/**
 * A reducer that looks only at the setup state: [reduce] for a state update, [rejects] for a
 * refused one and [refresh] for a refresh; each gives back the next state.
 */
abstract class FilterReducer {
    abstract fun reduce(s: SetupState): SetupState

    abstract fun rejects(s: SetupState): SetupState

    abstract fun refresh(s: SetupState): SetupState

    /**
     * [s] showing [item] for the appliance [applianceIdentifier]. With [inPlace] the item takes the
     * place of the screen shown; otherwise the screen shown is kept in the history, so going back
     * returns to it.
     */
    protected fun updateItem(
        item: ApplianceSetupScreen,
        s: SetupState,
        applianceIdentifier: String,
        inPlace: Boolean,
    ): SetupState {
        val flow = s.screenFlow
        val history = if (inPlace) flow.previousStates else flow.previousStates + flow.state
        return s.copy(
            screenFlow = flow.copy(
                applianceIdentifier = applianceIdentifier,
                state = item,
                previousStates = history,
            ),
        )
    }
}
