package app.state

import app.account2.AccountFlowState
import app.account2.AccountState
import app.auth.AuthState
import app.messaging.state.PushState
import app.provisioning3.AppCoreState
import app.verifyemail.VerifyEmailState
import app.websocket.ApplianceListState
import auth.resetpassword.ResetPasswordState

/**
 * The core state as the core state's reducer ([StateReducer]) reduces it, slice by slice: the app
 * core, the account, the account flow, the sign-in state, the session's connection details, the
 * password reset, the e-mail verification, the appliance list, the network connection, the push
 * messages and the pending continuations. The app's store holds the first five and the list in its
 * CoreState (reducers.CombinedReducer hands them in and takes them back); the others start from
 * [ConnectivityDetails.initial] and the like at each reduction, as the app state keeps none of them.
 */
data class ApplianceRequest(
    val appState: AppCoreState,
    val accountState: AccountState,
    val accountFlowState: AccountFlowState,
    val authState: AuthState,
    val connectivityDetails: ConnectivityDetails,
    val resetPasswordState: ResetPasswordState,
    val verifyEmailState: VerifyEmailState,
    val applianceListState: ApplianceListState,
    val connectionInfo: ConnectionInfo,
    val historyState: PushState,
    val continuationState: Any?,
)
