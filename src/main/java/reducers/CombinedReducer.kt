package reducers

import app.account2.PhoneNumberReducer
import app.care.debugmenu.AppState
import app.pages.RoutineReminderReducer
import app.settings.commands.StorageReducer
import app.tasks.effects.RoutineActionsReducer
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.State
import app.connectivity2.ConnectionState
import app.messaging.state.PushState
import app.provisioning3.Platform
import app.state.ApplianceRequest
import app.state.ConnectionInfo
import app.state.ConnectivityDetails
import app.state.CoreState
import app.state.StateReducer
import app.verifyemail.VerifyEmailState
import auth.resetpassword.ResetPasswordState

/**
 * The store's root reducer: it holds the slice reducers that the store's reduce step
 * (app.wellbeing.reducer.ActionReducerCoroutine) hands the app state to after its own branches.
 * The core state goes through the tree's StateReducer ([stateReducer], which the store module sets,
 * with the tree's ApplianceReducer for the appliance list); a slice whose reducer is not set is
 * left as it is. [applianceReducer], [connectivityReducer] and [settingsReducer] are kept untyped,
 * as the store modules of the tree set them.
 */
class CombinedReducer(
    /**
     * The core state's reducer (app.state.StateReducer: the app core, the account, the account
     * flow, sign-in and guest, and through its ApplianceReducer the appliance list); none leaves
     * coreState as it is.
     */
    @JvmField var stateReducer: StateReducer? = null,
) {
    @JvmField
    var applianceReducer: Any? = null

    @JvmField
    var connectivityReducer: Any? = null

    @JvmField
    var settingsReducer: Any? = null

    /**
     * The store's reduce step for one action: each slice of the app's [AppState] that one of the
     * app's slice reducers is written for goes through that reducer (the core state: sign-in,
     * account, guest, app core and appliance list; the feed, the feed V2, the phone number, the app storages,
     * the routine actions and reminders, the AC's used modes, the SolroNix controls, the fridge's
     * drink chilling and freezer settings, the FAQ, the household, the Alexa link, the provisioning
     * (app.provisioning5.ProvisionReducer, whose category handlers are the add-appliance flow's steps),
     * the SolroNix location screen and the user's places); every other slice is kept. A reducer hands back the slice it was given for an
     * action it does not handle, so such an action leaves the state equal to [state]. Only an
     * [Action2] is reduced, and a state other than the app's AppState is handed back as it is.
     */
    fun reduce(state: State, action: Any): State {
        if (state !is AppState || action !is Action2) return state
        return state.copy(
            coreState = reduceCore(state.coreState, action),
            feedState = app.feed3.reduce(state.feedState, action),
            feedV2State = app.feed9.FeedV2Reducer.reduce(state.feedV2State, action),
            phoneNumberState = PhoneNumberReducer.reduce(state.phoneNumberState, action),
            appStorageState = StorageReducer.reduce(state.appStorageState, action),
            routineActionsState = RoutineActionsReducer.reduce(state.routineActionsState, action),
            routineReminderActionsState = RoutineReminderReducer.reduce(state.routineReminderActionsState, action),
            wellbeingAcState = app.appliance32.StateReducer.reduce(state.wellbeingAcState, action),
            solroNixState = app.progress2.reduce(state.solroNixState, action),
            fridgeApplianceState = app.fridge.control.FridgeStateReducer.reduce(state.fridgeApplianceState, action),
            faqStates = faq.FaqReducer.reduce(state.faqStates, action),
            householdState = app.invitation.HouseholdReducer.reduce(state.householdState, action),
            alexaState = alexa.LinkStatusReducer.reduce(state.alexaState, action),
            provisioningState = app.provisioning5.provisionReducer.reduce(state.provisioningState, action),
            solroNixLocationState = app.progress2.SolroNixReducer.reduce(state.solroNixLocationState, action),
            routinesState = app.routine.RoutineListReducer.reduce(state.routinesState, action),
            routineEventsState = app.routine2.RoutineEventsReducer.reduce(state.routineEventsState, action),
            placesState = app.places.PlacesReducer.reduce(state.placesState, action),
            zalbeLioState = app.map.cleaning.MapEditorReducer.reduce(state.zalbeLioState, action),
        )
    }

    /**
     * [core] through [stateReducer]: its app core, account, account flow, sign-in state and
     * appliance list go in as StateReducer's ApplianceRequest and the reduced ones come back. The
     * request's other slices (connection details, password reset, e-mail verification, network
     * connection, push messages) have no place in this app state: each reduction starts them from
     * their first value. An action that changes nothing hands back [core] itself.
     */
    private fun reduceCore(core: CoreState, action: Action2): CoreState {
        val reducer = stateReducer ?: return core
        val request = ApplianceRequest(
            core.appCoreState, core.accountState, core.accountFlowState, core.authState,
            ConnectivityDetails.initial(), ResetPasswordState(false, null, false),
            VerifyEmailState(false, "", "", "", false, false), core.applianceListState,
            ConnectionInfo(ConnectionState.Unknown), PushState(false, false, "", Platform.ANDROID, emptyList()), null,
        )
        val reduced = reducer.reduce(request, action)
        if (reduced.appState === core.appCoreState && reduced.accountState === core.accountState &&
            reduced.accountFlowState === core.accountFlowState && reduced.authState === core.authState &&
            reduced.applianceListState === core.applianceListState
        ) return core
        return core.copy(
            appCoreState = reduced.appState,
            accountState = reduced.accountState,
            accountFlowState = reduced.accountFlowState,
            authState = reduced.authState,
            applianceListState = reduced.applianceListState,
        )
    }
}
