/*
 * Routes one incoming Action2 to follow-up actions by emitting into a FlowCollector. Each decision
 * depends on the action's type and a SetupState snapshot. An instance holds a single action and
 * does all of its work in one suspending invoke call. Command results arriving as
 * ApplianceStateChange are split by command type and status. They then go to the
 * ProvisioningResultHandler taken from the ConnectionHandler, or to that handler's AllJoyn and
 * enrollment sub-handlers. User and setup actions map onto ConnectionHandler methods, and anything
 * unmatched is forwarded to the handler's own flow, together with the shared flow.
 */
package app.provisioning2

import kotlinx.coroutines.flow.MutableSharedFlow
import app.provisioning.ProvisioningResultHandler
import provisioning.ProvisioningStep
import provisioning.ProvisioningWorkflow
import app.provisioning.command.CommandStatus
import app.provisioning.command.CommandType
import app.provisioning5.ApplianceFlow
import app.screens2.applianceSsid
import app.screens2.isBleConnection
import app.setup2.ApplianceStateChange
import app.setup2.ConnectionStepUpdated
import app.setup2.DisconnectAction
import app.setup2.FinishAction
import app.setup2.NavigateAction
import app.setup2.OcpNiuRequestEvent
import app.setup2.ReconnectAction
import app.setup2.ReconnectToApplianceAP
import app.setup2.RetryAction2
import app.setup2.RetryConnect
import app.setup2.SearchForAppliance
import app.setup2.SetupEvent
import app.setup2.SetupState
import app.setup2.ShowWifiNetworks
import app.setup2.StartAction
import app.setup2.UpdateEcpConnectState
import app.setup2.WaitForApplianceReconnection
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The action and state are fixed per instance, so invoke always routes the same action against the
 * same snapshot; the shared flow is used only by the fallback branch.
 */
class ActionCollector(
        private val action: Action2,
        private val handler: ConnectionHandler,
        private val state: SetupState,
        private val scope: MutableSharedFlow<Any?>,
) : suspend (FlowCollector<Action2>) -> Unit {

    override suspend operator fun invoke(
            collector: FlowCollector<Action2>) {

        val ctx = state

        // Any action matching none of the branches below is passed to handler.createFlow, and
        // emitAll suspends until that flow completes, so invoke returns only after all its
        // emissions.
        when (action) {

            is ReconnectToApplianceAP -> {

                // Over BLE the state check runs directly with a null second argument; otherwise
                // the appliance flow is created starting from the AFTER_CONNECTED_TO_APPLIANCE
                // step value.
                if (ctx.isBleConnection) {

                    collector.emit(ProvisioningWorkflow.runStateCheck(ctx, null))

                } else {

                    collector.emit(
                            ApplianceFlow.createFlow(
                                    ctx,
                                    ProvisioningStep
                                            .AFTER_CONNECTED_TO_APPLIANCE
                                            .value))

                }

            }

            is ApplianceStateChange -> {

                // Precondition: the handler's resultHandler must be a ProvisioningResultHandler,
                // or the cast throws; it runs for every command, including ones that end in Unit.
                val resultHandler = handler.resultHandler as ProvisioningResultHandler
                val status = action.status

                when (action.command) {

                    // Both info command variants share the same handlers, and any status other
                    // than SUCCESS or ERROR is ignored.
                    CommandType.ECP_GET_INFO, CommandType.ECP_GET_INFO_PROV2 -> when (status) {
                        CommandStatus.SUCCESS -> resultHandler.handleGetInfoSuccess(collector, action, ctx)
                        CommandStatus.ERROR -> resultHandler.handleGetInfoError(collector, action, ctx)
                        else -> Unit
                    }

                    CommandType.ECP_WIFI_SCAN -> when (status) {
                        // A successful scan only emits ShowWifiNetworks; the scan response is not
                        // read in this branch.
                        CommandStatus.SUCCESS -> collector.emit(ShowWifiNetworks)
                        CommandStatus.ERROR -> resultHandler.handleWifiScanError(collector, action, ctx)
                        else -> Unit
                    }

                    CommandType.ECP_CONNECT_TO_WIFI -> when (status) {
                        CommandStatus.SUCCESS -> resultHandler.handleConnectSuccess(collector, action, ctx)
                        CommandStatus.ERROR -> resultHandler.handleConnectError(collector, action, ctx)
                        // RUNNING is handled only for the Wi-Fi connect command, emitting
                        // UpdateEcpConnectState(true) while the command is still in progress.
                        CommandStatus.RUNNING -> collector.emit(UpdateEcpConnectState(true))
                        else -> Unit
                    }

                    CommandType.ECP_ENROLL -> {
                        // While the UI waits for reconnection, WaitForApplianceReconnection is
                        // emitted whatever the status, and the result never reaches
                        // ProvisioningWorkflow.handleResult.
                        if (ctx.ui.waitsForReconnection) {
                            collector.emit(WaitForApplianceReconnection)
                        } else {
                            when (status) {
                                CommandStatus.SUCCESS, CommandStatus.ERROR ->
                                    ProvisioningWorkflow.handleResult(collector, action, ctx)
                                else -> Unit
                            }
                        }
                    }

                    // This branch, the two cloud branches and the connection-check branch never
                    // inspect status, so every status, including RUNNING, reaches the handler.
                    CommandType.ECP_DISCONNECT -> resultHandler.handleDisconnect(collector, action, ctx)

                    CommandType.CLOUD_ENROLLMENT ->
                        resultHandler.enrollmentHandler.handleEnrollment(collector, action, ctx)

                    CommandType.CLOUD_REGISTRATION -> resultHandler.handleRegistration(collector, action, ctx)

                    // AllJoyn NIU commands are delegated to the dedicated handler
                    CommandType.AJ_NIU_CONNECT_AND_DISCOVER,
                    CommandType.AJ_NIU_WIFI_SCAN,
                    CommandType.AJ_NIU_ONBOARD,
                    CommandType.AJ_NIU_SET_ENROLLMENT_PROVIDER,
                    CommandType.AJ_NIU_CHECK_ENROLLMENT -> {
                        // The command is matched again so that each of the five AllJoyn NIU
                        // commands reaches its own handler method.
                        val allJoynHandler = resultHandler.allJoynHandler
                        when (action.command) {
                            CommandType.AJ_NIU_CONNECT_AND_DISCOVER ->
                                allJoynHandler.handleConnectAndDiscover(collector, action, ctx)
                            CommandType.AJ_NIU_WIFI_SCAN ->
                                allJoynHandler.handleWifiScan(collector, action, ctx)
                            CommandType.AJ_NIU_ONBOARD ->
                                allJoynHandler.handleOnboard(collector, action, ctx)
                            CommandType.AJ_NIU_SET_ENROLLMENT_PROVIDER ->
                                allJoynHandler.handleSetEnrollmentProvider(collector, action, ctx)
                            CommandType.AJ_NIU_CHECK_ENROLLMENT ->
                                allJoynHandler.handleCheckEnrollment(collector, action, ctx)
                            else -> Unit
                        }
                    }

                    CommandType.ECP_CHECK_CONNECTION -> resultHandler.handleConnectionCheck(collector, action, ctx)

                    else -> Unit
                }

            }

            is SetupEvent -> {

                handler.sendAfterDelay(collector, ctx, action.reason)

            }

            is NavigateAction -> {

                // Emits OcpNiuRequestEvent(true) only when the UI supports NIU and niuRequested is
                // still false; in every other case navigation emits nothing.
                if (!ctx.connection.niuRequested && ctx.ui.supportsNiu) {

                    collector.emit(OcpNiuRequestEvent(true))

                }

            }

            is OcpNiuRequestEvent -> {

                handler.handleNiuRequest(collector, ctx, action)

            }

            is DisconnectAction -> {

                handler.runConnectionCheck(collector, ctx)

            }

            is StartAction -> {

                handler.startMigration(collector, ctx)

            }

            is FinishAction -> {

                // FinishAction and RetryConnect both call connectWithCredentials and differ only
                // in the flag, true here and false for RetryConnect.
                handler.connectWithCredentials(collector, ctx, true)

            }

            is RetryAction2 -> {

                handler.scanWifiNetworks(collector, ctx)

            }

            is RetryConnect -> {

                handler.connectWithCredentials(collector, ctx, false)

            }

            is ConnectionStepUpdated -> {

                handler.routeConnectionAttempt(collector, ctx, action.isProvisioned)

            }

            is ReconnectAction -> {

                // The null test matters: if both the current SSID and the appliance SSID are null,
                // the equality alone would hold, and that case must go to
                // SearchForAppliance(false) instead.
                val currentSsid = handler.wifiHelper.currentSsid()

                if (currentSsid == ctx.applianceSsid && currentSsid != null) {

                    collector.emit(ReconnectToApplianceAP(ctx.connection.deviceId))

                } else {

                    collector.emit(SearchForAppliance(false))

                }

            }

            else ->
                collector.emitAll(handler.createFlow(ctx, action, scope))

        }

    }

}
