package reducers

import app.account2.PhoneNumberReducer
import app.care.debugmenu.AppState
import app.pages.RoutineReminderReducer
import app.settings.commands.StorageReducer
import app.tasks.effects.RoutineActionsReducer
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.State

/**
 * The store's root reducer: it holds the slice reducers that the store's reduce step hands the
 * matching part of the state to (the appliance list, the connectivity state, the settings). The
 * store module sets them once when it builds the store; a slice whose reducer is not set is left
 * as it is. They are kept untyped, as the reduce step casts each to its own reducer type.
 */
class CombinedReducer {
    @JvmField
    var applianceReducer: Any? = null

    @JvmField
    var connectivityReducer: Any? = null

    @JvmField
    var settingsReducer: Any? = null

    /**
     * The store's reduce step for one action: each slice of the app's [AppState] that one of the
     * app's slice reducers is written for goes through that reducer (the feed, the phone number,
     * the app storages, the routine actions and reminders, the AC's used modes, the SolroNix
     * controls); every other slice is kept. A reducer hands back the slice it was given for an
     * action it does not handle, so such an action leaves the state equal to [state]. Only an
     * [Action2] is reduced, and a state other than the app's AppState is handed back as it is.
     */
    fun reduce(state: State, action: Any): State {
        if (state !is AppState || action !is Action2) return state
        return state.copy(
            feedState = app.feed3.reduce(state.feedState, action),
            phoneNumberState = PhoneNumberReducer.reduce(state.phoneNumberState, action),
            appStorageState = StorageReducer.reduce(state.appStorageState, action),
            routineActionsState = RoutineActionsReducer.reduce(state.routineActionsState, action),
            routineReminderActionsState = RoutineReminderReducer.reduce(state.routineReminderActionsState, action),
            wellbeingAcState = app.appliance32.StateReducer.reduce(state.wellbeingAcState, action),
            solroNixState = app.progress2.reduce(state.solroNixState, action),
        )
    }
}
