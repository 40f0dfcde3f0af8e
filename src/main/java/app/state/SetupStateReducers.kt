package app.state

import app.appliance.protocol.ApplianceProtocol
import app.model.SetupFlow
import app.ocp.CallType
import app.plan.cache.PlanSource2 as PlanSource
import app.setup2.PairingAction
import app.setup2.RequestUpdate
import app.setup2.SetupApplianceDetails
import app.setup2.SetupCall
import app.setup2.SetupLink
import app.setup2.SetupState
import app.setup2.SetupUpdate
import app.wellbeing.reducer.Action2

/** The setup state with the call of [type] running, sent with [request]. */
fun startCall(state: SetupState, type: CallType, request: Any?): SetupState =
    state.copy(calls = state.calls + (type to SetupCall(request = request, result = null, isRunning = true)))

/** The setup state with the call of [type] done with [result]; its request is kept. */
fun finishCall(state: SetupState, type: CallType, result: Any?): SetupState =
    state.copy(calls = state.calls + (type to SetupCall(request = state.calls[type]?.request, result = result, isRunning = false)))

/** Whether the setup knows the selected appliance's model, which the selected appliance's strategy needs. */
fun isSupported(appliance: SetupApplianceDetails): Boolean = appliance.modelInfo != null

/** The setup state holds no account part: account actions leave it as it is. */
fun reduceAccount(state: SetupState, action: Action2): SetupState = state

/** The setup state with the pairing [action] as the connection's last. */
fun reducePairingAction(state: SetupState, action: PairingAction): SetupState =
    state.copy(link = state.link.copy(pairing = action))

fun setConnecting(state: SetupState, connecting: Boolean): SetupState =
    state.copy(link = state.link.copy(isConnecting = connecting))

fun setConnectionSource(state: SetupState, source: PlanSource): SetupState =
    state.copy(link = state.link.copy(source = source))

fun setProtocol(state: SetupState, protocol: ApplianceProtocol): SetupState =
    state.copy(link = state.link.copy(protocol = protocol))

fun setSetupFlow(state: SetupState, flow: SetupFlow): SetupState =
    state.copy(link = state.link.copy(setupFlow = flow))

fun setSetupStepRunning(state: SetupState, running: Boolean): SetupState =
    state.copy(link = state.link.copy(isStepRunning = running))

/** The bytes as lower-case hex, two digits a byte. */
fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }

/** The connection after [update]: kind 0 selects the step its key names. */
fun updateSetupConnection(connection: SetupLink, update: SetupUpdate): SetupLink =
    if (update is RequestUpdate && update.kind == 0) connection.copy(selectedStep = update.key) else connection
