package app.state

import app.connectivity2.ConnectionState
import app.messaging.state.PushState
import app.provisioning3.Platform
import app.verifyemail.VerifyEmailState
import auth.resetpassword.ResetPasswordState

/**
 * The app state's core slice as the core reducer's request ([ApplianceRequest]), as
 * reducers.CombinedReducer builds it: the slices that the app state keeps (app core, account,
 * account flow, sign-in, appliance list) and the others at their first value. Used by
 * [EffectRunner]'s store form.
 */
internal fun CoreState.toApplianceRequest(): ApplianceRequest = ApplianceRequest(
    appCoreState, accountState, accountFlowState, authState,
    ConnectivityDetails.initial(), ResetPasswordState(false, null, false),
    VerifyEmailState(false, "", "", "", false, false), applianceListState,
    ConnectionInfo(ConnectionState.Unknown), PushState(false, false, "", Platform.ANDROID, emptyList()), null,
)
