/*
 * Routes store actions to feature-specific effect work: the integer kind set at construction picks
 * which feature's action set applies, and the payload supplies that feature's dependency. process
 * casts the state to the type the feature expects, matches the action, and wraps the matching
 * continuation or request in a SuspendDispatcher, returning NoOp for anything unmatched. Kinds 5
 * and 6 go through dispatchRequest. Kind 5 turns each appliance request into a service call whose
 * result becomes a matching Done action, and each Done action into an ApplianceCommandRequest.
 * Kind 6 runs repository writes and maps setup outcomes to continuations or fixed appliance
 * events. The reminder helpers copy edited reminder text into the state's modified action, emit
 * it, and then signal completion on the command channel.
 */
package dispatch

import app.care.debugmenu.AppState
import app.setup2.ApplianceState
import appliance.FirmwareDone
import appliance.FirmwareFailed
import appliance.SetupExited
import app.setup2.SetupFinished
import app.auth.AuthAction
import app.ocp.CallType
import care.CareStoreRefresh
import app.flow.CommandChannel
import channel.FlowCollector
import channel.NoOp
import command.ApplianceCommandRequest
import connectivity.ConnectivityEvent
import app.zallemex.SuspendDispatcher
import provisioning.ecp.ECPWiFiNetworksList
import app.tasks.effects.ActionModified
import app.export.ExportStatusCoroutine2 as ExportStatusCoroutine
import app.websocket.ItemListHolder
import app.exportrequest.RequestState as ApplianceKind
import app.provisioning3.SetLifecycle
import app.messaging.state.DisableMessagingAction
import app.messaging.state.EnableMessagingAction
import network.ConnectivityCheck
import purifier.AirPurifierTaskRequest
import app.tabs.AirPurifierTaskUpdate
import app.account2.ExportStatusItem as ApplianceRecord
import app.redux.RefreshAction
import app.pages.EmitReminderActionContinuation
import app.pages.EmitReminderNotificationContinuation
import app.pages.HandleReminderActionContinuation
import app.pages.OnReminderActionChanged
import reminder.ReminderAction
import reminder.ReminderOpened
import app.pages.RoutineReminderActionsSideEffects
import reminder.RoutineReminderRequest
import app.pages.RoutineReminderSideEffectContinuation
import app.appliance.ClearSettingsLambda
import app.appliance.LaunchBatchLoaderG
import app.appliance.LaunchPageLoaderA
import app.appliance.LaunchPageLoaderB
import app.appliance.LaunchPageLoaderC
import app.appliance.LaunchPageLoaderD
import app.appliance.LaunchPageLoaderE
import app.appliance.LaunchPageLoaderF
import app.appliance.LoadSettingLambda
import app.appliance.ResetSettingsLambda
import app.appliance.SaveIntSettingLambda
import app.appliance.SaveSettingPairLambda
import app.appliance.SaveSettingsLambda
import app.appliance.ScopedRepositoryA
import app.appliance.SetEnabledLaunchLambda
import app.appliance.WifiService
import results.toErrorType
import app.screens2.RobotSetupChecks as RobotScreens2
import setup.ApplySetupState
import setup.DismissSetup
import setup.DismissSetupContinuation
import setup.ExitSetup
import setup.FailedStepContinuation
import appliance.setup.steps.FirmwareUpdateFailed
import appliance.setup.steps.FirmwareUpdatedDone
import appliance.setup.steps.GetFirmwareVersion
import appliance.setup.steps.GetNetworkList
import setup.LoadPassword
import setup.RetryFirmware
import setup.RetryFirmwareContinuation
import setup.ReviewSetup
import setup.ReviewSetupContinuation
import setup.SaveCredentials
import setup.SendSetupContinuation
import appliance.setup.steps.SendSetupDone
import setup.SendSetupDoneContinuation
import setup.SetAccount
import setup.SetCloudPasswordContinuation
import appliance.setup.steps.SetCloudPasswordDone
import setup.SetLocalPassword
import appliance.setup.steps.SetLocalPasswordAfterConnectionDone
import setup.SetLocalPasswordContinuation
import appliance.setup.steps.SetLocalPasswordDone
import setup.SetLocalPasswordDoneContinuation
import setup.SetPassword
import appliance.setup.steps.SetPasswordDone
import setup.SetRobotName
import setup.SetRobotNameContinuation
import appliance.setup.steps.SetRobotNameDone
import setup.SetTimeZone
import setup.SetTimeZoneContinuation
import appliance.setup.steps.SetTimeZoneDone
import setup.SetWifi
import setup.SetWifiContinuation
import appliance.setup.steps.SetWifiDone
import setup.SetWifiNetwork
import setup.SetWifiPassword
import setup.SetWifiScan
import setup.SetupAbortContinuation
import setup.SetupAbortRequest
import setup.SetupActionContinuation
import setup.SetupCompleted
import setup.SetupFailed
import setup.SetupRequest
import setup.SetupRequestContinuation
import setup.SetupReview
import setup.SetupReviewContinuation
import appliance.setup.steps.UpdateFirmware
import app.wellbeing.reducer.Action2
import store.Effect
import app.wellbeing.reducer.State
import subscription.SubscribeAppliance
import subscription.UnsubscribeAppliance
import appliance.message.CloseDone
import appliance.message.Close as CloseRequest
import appliance.message.ConnectDone
import appliance.message.Connect as ConnectRequest
import appliance.message.GetInfoDone
import appliance.message.GetInfoOnChangeDone
import appliance.message.GetInfoOnChange as GetInfoOnChangeRequest
import appliance.message.GetInfo as GetInfoRequest
import appliance.message.GetNetworkListDone
import appliance.message.GetNetworkList as GetNetworkListRequest
import appliance.message.UARDone as UarDone
import appliance.message.UAR as UarRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// kind selects which feature's actions this instance handles
class ActionDispatcher(
    val kind: Int,
    val payload: Any?
) : Effect {

    /** The air purifier's default fan speed that a task update reads: the payload this dispatcher was built with. */
    val defaultSpeed: Any?
        get() = payload

    /**
     * The branch is chosen from kind alone. Every branch except 5 and 6 casts state to AppState,
     * while 5 and 6 cast it to ApplianceState, so a state of the other type throws
     * ClassCastException before the action is examined. Any kind outside 0 to 7, for example 8 or
     * -1, falls into the final connectivity branch. Actions that a branch does not list return
     * NoOp.
     */
    override suspend fun process(state: State, action: Action2, channel: CommandChannel): Any = when (kind) {

        // Messaging
        0 -> {
            // Each continuation here receives this dispatcher; only the enable path also receives
            // the cast state.
            val appState = state as AppState
            when (action) {
                is EnableMessagingAction   -> SuspendDispatcher(AccountAlertState(appState, this, null))
                is DisableMessagingAction  -> SuspendDispatcher(MenuOptionKindD(this, null))
                is RefreshAction           -> SuspendDispatcher(RoutineListState(this, null))
                else              -> NoOp
            }
        }

        // Subscription
        1 -> {
            val appState = state as AppState
            // AuthAction and SetLifecycle both start a subscription with the current state, while
            // RefreshAction unsubscribes without it.
            when (action) {
                is AuthAction, is SetLifecycle -> SuspendDispatcher(SubscribeAppliance(appState, this, null))
                is RefreshAction               -> SuspendDispatcher(UnsubscribeAppliance(this, null))
                else -> NoOp
            }
        }

        // Routine reminder
        2 -> {
            val appState = state as AppState
            // Opening a reminder and receiving an item list each start an emit continuation that
            // takes only the literal 2 and no dispatcher. The change and request actions also get
            // the dispatcher, the state and the command channel, and the change continuation
            // additionally gets the action itself.
            when (action) {
                is ReminderOpened ->
                    SuspendDispatcher(EmitReminderNotificationContinuation(2, null))

                is OnReminderActionChanged ->
                    SuspendDispatcher(HandleReminderActionContinuation(action, this, channel, appState, null))

                is ItemListHolder ->
                    SuspendDispatcher(EmitReminderActionContinuation(2, null))

                is RoutineReminderRequest ->
                    SuspendDispatcher(RoutineReminderSideEffectContinuation(this, appState, channel, null))

                else -> NoOp
            }
        }

        // Export status
        3 -> {
            val appState = state as AppState
            // There is no action filter: every action reaching kind 3 starts the export status
            // coroutine with the action, dispatcher, channel and state.
            SuspendDispatcher(ExportStatusCoroutine(action, this, channel, appState, null))
        }

        // Care store refresh
        4 -> {
            val appState = state as AppState
            // Likewise, every action reaching kind 4 starts the care store refresh with the action
            // and this dispatcher.
            SuspendDispatcher(CareStoreRefresh(action, this, null))
        }

        // Provisioning requests – kind 5 or 6
        5, 6 -> dispatchRequest(action, channel, state as ApplianceState)

        // Air purifier update
        7 -> {
            val appState = state as AppState
            // Only AirPurifierTaskRequest is handled. Inside the SuspendDispatcher lambda, plain
            // this is the lambda's receiver, so the dispatcher is named as this@ActionDispatcher,
            // while that receiver is passed to the update object's invoke.
            when (action) {
                is AirPurifierTaskRequest ->
                    SuspendDispatcher { AirPurifierTaskUpdate(appState, action, this@ActionDispatcher)(this) }
                else -> NoOp
            }
        }

        // Connectivity
        else -> {
            val appState = state as AppState
            // Only a ConnectivityEvent starts the connectivity check; every other action is
            // ignored.
            when (action) {
                is ConnectivityEvent -> SuspendDispatcher(ConnectivityCheck(this, null))
                else               -> NoOp
            }
        }
    }

    /**
     * The request as app.setup2.SetupActionProcessor hands it, with the store's shared flow: the
     * service calls send no one-off effects, so they get a channel of their own.
     */
    suspend fun dispatchRequest(action: Action2, channel: kotlinx.coroutines.flow.MutableSharedFlow<*>, state: ApplianceState): Any =
        dispatchRequest(action, CommandChannel(), state)

    /**
     * Kind 5 treats payload as a WifiService, and kind 6 or any other value treats it as a
     * ScopedRepositoryA. A payload of the wrong type throws ClassCastException at the cast, which
     * happens before the action is matched.
     */
    suspend fun dispatchRequest(action: Action2, channel: CommandChannel, state: ApplianceState): Any {
        return if (kind == 5) {
            // Computed once per call from the appliance state, then passed to every service call
            // that takes it and to the network filter below.
            val isOnePointZero = RobotScreens2.isOnePointZeroProvisioning(state)
            val service = payload as WifiService
            // Each request calls the service and wraps the result, after toErrorType, in the
            // matching Done action. Each Done action becomes an ApplianceCommandRequest carrying
            // its call type, the result's summary, the result itself and false in the same
            // position throughout. Every one of them is wrapped with the same 6.
            when (action) {
                is GetInfoRequest -> SuspendDispatcher(
                    6,
                    GetInfoDone(action.applianceIdentifier, service.fetchStatus(isOnePointZero).toErrorType(), action.requestDetails)
                )
                is GetInfoDone -> {
                    val result = action.infoEntity
                    // Only the GetInfo pair carries requestDetails from request to Done to command
                    // request; the other pairs do not pass it on.
                    SuspendDispatcher(6, ApplianceCommandRequest(action.applianceIdentifier, CallType.ECP_NIU_GET_INFO, result.summary(), result, false, action.requestDetails))
                }
                is GetInfoOnChangeRequest -> SuspendDispatcher(
                    6,
                    GetInfoOnChangeDone(action.applianceIdentifier, service.fetchInfoOnChange().toErrorType())
                )
                is GetInfoOnChangeDone -> {
                    val result = action.infoEntity
                    SuspendDispatcher(6, ApplianceCommandRequest(action.applianceIdentifier, CallType.ECP_NIU_GET_INFO_ON_CHANGE, result.summary(), result, false))
                }
                is GetNetworkListRequest -> {
                    // The service result is filtered only when it is an ECPWiFiNetworksList; any
                    // other result is passed on unchanged.
                    val raw = service.fetchWifiNetworks(isOnePointZero).toErrorType()
                    // 1.0 provisioning keeps networks with an SSID, otherwise those with a BSSID
                    val result = if (raw is ECPWiFiNetworksList) {
                        // Example: networks (ssid "A", bssid empty) and (ssid null, bssid "B")
                        // keep only the first under 1.0 provisioning and only the second
                        // otherwise, because a null or empty value counts as missing. A new list
                        // object is built rather than changing raw.
                        ECPWiFiNetworksList(raw.networkList.filter { item ->
                            if (isOnePointZero) !item.ssid.isNullOrEmpty()
                            else   !item.bssid.isNullOrEmpty()
                        })
                    } else raw
                    // The filtered list, not the raw one, goes into GetNetworkListDone.
                    SuspendDispatcher(6, GetNetworkListDone(action.applianceIdentifier, result))
                }
                is GetNetworkListDone -> {
                    val result = action.networksListEntity
                    SuspendDispatcher(6, ApplianceCommandRequest(action.applianceIdentifier, CallType.ECP_NIU_WIFI_SCAN, result.summary(), result, false))
                }
                is ConnectRequest -> SuspendDispatcher(
                    6,
                    ConnectDone(action.applianceIdentifier, service.connect(action.connectRequest, isOnePointZero).toErrorType())
                )
                is ConnectDone -> {
                    val result = action.connectResponse
                    SuspendDispatcher(6, ApplianceCommandRequest(action.applianceIdentifier, CallType.ECP_NIU_CONNECT, result.summary(), result, false))
                }
                is CloseRequest -> SuspendDispatcher(
                    6,
                    CloseDone(action.applianceIdentifier, service.fetchDevice(isOnePointZero).toErrorType())
                )
                is CloseDone -> {
                    // On the request side, the close response comes from fetchDevice, and here it
                    // is reported as ECP_NIU_CLOSE.
                    val result = action.closeResponse
                    SuspendDispatcher(6, ApplianceCommandRequest(action.applianceIdentifier, CallType.ECP_NIU_CLOSE, result.summary(), result, false))
                }
                is UarRequest -> {
                    // The UAR request takes its request body from the action and no provisioning
                    // flag.
                    val request = action.uarRequest
                    SuspendDispatcher(
                        6,
                        UarDone(action.applianceIdentifier, service.fetchUarStatus(request).toErrorType())
                    )
                }
                is UarDone -> {
                    val result = action.uarResponse
                    // The UAR pair uses DELTA_ECP_NIU_UAR, the only call type in this branch
                    // without the plain ECP_NIU_ prefix.
                    SuspendDispatcher(6, ApplianceCommandRequest(action.applianceIdentifier, CallType.DELTA_ECP_NIU_UAR, result.summary(), result, false))
                }
                else               -> NoOp
            }
        } else {
            // On the repository side, settings actions launch work through coroutineScope and return NoOp
            // right away, without waiting for that work to finish. Done and lifecycle actions move
            // on to continuations or terminal appliance events.
            val repository = payload as ScopedRepositoryA
            // There are three result shapes. Settings and loader actions hand their arguments to a
            // repository lambda run through coroutineScope and then return NoOp. Done, review and
            // request actions start a continuation. SetupCompleted, ExitSetup and the two firmware
            // outcomes wrap a fixed appliance event with 6. SetLocalPasswordDone and SendSetupDone
            // hand the dispatcher itself to their continuations, while the other Done actions pass
            // only the literal 2.
            when (action) {
                is SetAccount     -> {
                    // Each lambda object is cast to a suspend CoroutineScope function type so that
                    // coroutineScope can run it; an object that is not of that function type
                    // throws ClassCastException here.
                    coroutineScope(SaveSettingPairLambda(repository, action.name, action.value, null) as suspend CoroutineScope.() -> Any?)
                    // NoOp is returned whatever the lambda produced; its result is discarded.
                    NoOp
                }
                is SetCloudPasswordDone -> SuspendDispatcher(SetCloudPasswordContinuation(2, null))
                is SetLocalPassword -> {
                    coroutineScope(LaunchPageLoaderA(repository, action.name, null) as suspend CoroutineScope.() -> Any?)
                    NoOp
                }
                is SetupCompleted -> SuspendDispatcher(6, SetupFinished)
                is SetLocalPasswordAfterConnectionDone -> SuspendDispatcher(SetLocalPasswordContinuation(2, null))
                is ApplySetupState -> SuspendDispatcher(SendSetupContinuation(state, null))
                is SetPassword    -> {
                    coroutineScope(SaveIntSettingLambda(repository, action.name, action.value, null) as suspend CoroutineScope.() -> Any?)
                    NoOp
                }
                is SetupRequest   -> SuspendDispatcher(SetupRequestContinuation(action, null))
                is SetRobotName   -> {
                    coroutineScope(LaunchPageLoaderB(repository, action.name, null) as suspend CoroutineScope.() -> Any?)
                    NoOp
                }
                is SetRobotNameDone -> SuspendDispatcher(SetRobotNameContinuation(2, null))
                is SetWifi        -> {
                    coroutineScope(LaunchPageLoaderC(repository, action.name, null) as suspend CoroutineScope.() -> Any?)
                    NoOp
                }
                is SetWifiDone    -> SuspendDispatcher(SetWifiContinuation(2, null))
                is SetTimeZone    -> {
                    // SetTimeZone forwards zoneId rather than a name.
                    coroutineScope(LaunchPageLoaderD(repository, action.zoneId, null) as suspend CoroutineScope.() -> Any?)
                    NoOp
                }
                is SetTimeZoneDone -> SuspendDispatcher(SetTimeZoneContinuation(2, null))
                is SetWifiScan    -> {
                    // SetWifiScan and GetNetworkList take no action data; only the repository goes
                    // to their lambdas.
                    coroutineScope(ResetSettingsLambda(repository, null) as suspend CoroutineScope.() -> Any?)
                    NoOp
                }
                is SetupReview    -> SuspendDispatcher(SetupReviewContinuation(action, null))
                is SetWifiPassword -> {
                    coroutineScope(LaunchPageLoaderF(repository, action.name, null) as suspend CoroutineScope.() -> Any?)
                    NoOp
                }
                is ReviewSetup    -> SuspendDispatcher(ReviewSetupContinuation(action, null))
                is SetWifiNetwork -> {
                    // SetWifiNetwork is the only setter that forwards four action fields.
                    coroutineScope(LaunchPageLoaderE(repository, action.name, action.value, action.extra, action.options, null) as suspend CoroutineScope.() -> Any?)
                    NoOp
                }
                is SetPasswordDone -> SuspendDispatcher(SetupActionContinuation(2, null))
                is SetLocalPasswordDone -> SuspendDispatcher(SetLocalPasswordDoneContinuation(this, null))
                is SaveCredentials -> {
                    coroutineScope(SaveSettingsLambda(repository, action.name, action.value, null) as suspend CoroutineScope.() -> Any?)
                    NoOp
                }
                is SetupAbortRequest -> SuspendDispatcher(SetupAbortContinuation(2, null))
                is LoadPassword   -> {
                    coroutineScope(LoadSettingLambda(repository, action.name, null) as suspend CoroutineScope.() -> Any?)
                    NoOp
                }
                is RetryFirmware  -> SuspendDispatcher(RetryFirmwareContinuation(2, null))
                is GetFirmwareVersion -> {
                    // GetFirmwareVersion forwards its forUpgrade flag to the repository.
                    coroutineScope(SetEnabledLaunchLambda(repository, action.forUpgrade, null) as suspend CoroutineScope.() -> Any?)
                    NoOp
                }
                is DismissSetup   -> SuspendDispatcher(DismissSetupContinuation(action, null))
                is SetupFailed    -> SuspendDispatcher(FailedStepContinuation(action, null))
                is SendSetupDone  -> SuspendDispatcher(SendSetupDoneContinuation(this, null))
                is GetNetworkList -> {
                    coroutineScope(ClearSettingsLambda(repository, null) as suspend CoroutineScope.() -> Any?)
                    NoOp
                }
                is UpdateFirmware -> {
                    // UpdateFirmware forwards the firmware taken from the action.
                    coroutineScope(LaunchBatchLoaderG(repository, action.firmware, null) as suspend CoroutineScope.() -> Any?)
                    NoOp
                }
                is ExitSetup      -> SuspendDispatcher(6, SetupExited)
                is FirmwareUpdatedDone -> SuspendDispatcher(6, FirmwareDone)
                is FirmwareUpdateFailed -> SuspendDispatcher(6, FirmwareFailed)
                else             -> NoOp
            }
        }
    }

    /**
     * Keeps the records whose typeCode maps through ApplianceKind.fromValue to the given kind, in
     * input order, in a new ArrayList; an empty input gives an empty list. The parameter kind
     * shadows the dispatcher's Int property, so the dispatcher's own kind plays no part here.
     */
    fun filterByKind(readings: List<ApplianceRecord>, kind: ApplianceKind): ArrayList<ApplianceRecord> = readings.filterTo(ArrayList()) { ApplianceKind.fromValue(it.typeCode) == kind
    }

    /**
     * Applies edited reminder text to the state's modified routine action, emits the result, and
     * then signals completion on the command channel.
     */
    suspend fun applyReminderChange(
        state: AppState,
        action: OnReminderActionChanged,
        collector: FlowCollector,
        channel: CommandChannel
    ) {
        // Without a modified action, nothing is emitted and no side effect is sent.
        val current = state.routineActions.modifiedAction ?: return
        // Only the text inside properties changes; copy carries over every other field of the
        // action and its properties.
        val updated = current.copy(properties = current.properties.copy(text = action.messageText))
        val message = updated.properties.text
        // The flag is true only for non-empty text: messageText "Water plants" gives true, while
        // null or "" gives false. The emit finishes before the REMINDER_UPDATE_DONE side effect is
        // sent.
        collector.emit(ActionModified(updated.copy(), !message.isNullOrEmpty()))
        channel.send(RoutineReminderActionsSideEffects(ReminderAction.REMINDER_UPDATE_DONE, null))
    }

    /**
     * [applyReminderChange] for the routine reminder continuation, whose collector takes non-null
     * values only (everything emitted here is non-null).
     */
    suspend fun handleReminderUpdate(
        state: AppState,
        action: OnReminderActionChanged,
        subscriber: kotlinx.coroutines.flow.FlowCollector<Any>,
        subscription: CommandChannel
    ) {
        // The lambda serves as the channel.FlowCollector and forwards each non-null value to the
        // kotlinx collector, dropping nulls.
        applyReminderChange(state, action, { value -> if (value != null) subscriber.emit(value) }, subscription)
    }
}
