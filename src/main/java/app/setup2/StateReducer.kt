/*
 * Computes the next SetupState from the current one and a single action, without mutating the
 * input. The state is a tree of immutable copies, so each branch rebuilds only the nested parts it
 * touches (connection, appliance, bleAppliance, networkState, timeoutState and so on) and keeps
 * the rest. Some action families are handed off to other reducers or helpers, such as
 * ProvisionReducer, OnboardingReducer, NetworkSetupReducer, reduceScreenAction and reduceAccount,
 * and their result becomes the new state. Wall items and app-level events are handled in separate
 * steps before the main dispatch. The only side effect is a call on the injected
 * TrackingDispatcher for actions that are Tracked.
 */
package app.setup2

import app.account2.AccountAction
import app.account2.AccountEvent
import app.ocp.CallType
import app.plan.cache.PlanSource2 as PlanSource
import app.appliancestate.ApplianceStateUpdate
import app.ble.AutoConnectChange
import app.ble.BleConnected
import app.ble.BleConnecting
import app.ble.BleDisconnected
import app.ble.BleScanAction
import app.ble.CharacteristicChanged
import app.ble.ClearDiscoveredDevices
import app.ble.DevicesDiscovered
import app.ble.DisableNativeAutoConnect
import app.ble.EnableNativeAutoConnect
import app.ble.ServicesDiscovered
import app.setup2.SetupAction
import app.ble.StartBleService
import app.bluetooth.BLEScanFeature
import app.callbacks.OnboardingCallbacks
import app.cloud.CloudEvent
import app.appliance34.EnrollAndRegisterDone
import app.appliance34.GetProvisioningInfoDone
import app.cloud.PostApplianceResult
import app.cloud.PostApplianceStarted
import app.cloud.ProvisioningResponse
import app.cloud.RandomHashResult
import app.cloud.ValidateBarcodeResult
import app.scan.pnc.ProductSetupContentProvider
import app.defaults.DefaultStrategy
import app.events.AppEvent
import app.events.AppVisibilityChanged
import app.events.ClearTroubleshoot
import app.events.CtaModeChanged
import app.events.ShowDialog
import app.events.StartTroubleshoot
import app.feed.WallItems
import bluetooth.BluetoothConnectionState
import app.model.SetupFlow
import app.model.SetupTracking
import app.appliance.model2.UpdateProviderEntity
import app.networkreducer.NetworkSetupReducer
import app.networksetup.NetworkSetupStrategy
import app.niu.ConnectionOption
import app.niu.NiuCommand
import app.niucalls.CloseResult
import app.niucalls.ConnectRequested
import app.niucalls.ConnectResult
import app.niucalls.GetInfoOnChangeResult
import app.niucalls.GetInfoResult
import app.niucalls.NiuCall
import app.niucalls.UarRequested
import app.niucalls.UarResult
import app.niucalls.WifiScanResult
import app.niusteps.NiuStepAction
import app.niusteps.NiuStepSelected
import app.onboarding.OnboardingReducer
import app.onboarding.action.OnboardingCommand
import app.appliance.protocol.ApplianceProtocol
import app.profile.ServiceProfile
import app.protocol.commandIdOf
import app.provisioning5.ProvisionReducer
import app.provisioningcommands.ProvisioningCommand
import app.wellbeing.reducer.Action2 as Action
import app.requests.ResponseUpdate
import app.niu.OcpResponse
import app.scan.applyScanAction
import app.screen.ScreenAction
import app.screenstate.reduceScreenAction
import app.state.finishCall
import app.state.isSupported
import app.state.reduceAccount
import app.state.reducePairingAction
import app.state.setConnecting
import app.state.setConnectionSource
import app.state.setProtocol
import app.state.setSetupFlow
import app.state.setSetupStepRunning
import app.state.startCall
import app.state.toHex
import app.state.updateSetupConnection
import app.strategies.SelectedApplianceStrategy
import app.connectivity2.TrackingDispatcher
import app.updates.ConnectionUpdate
import app.util.filterByUuids
import app.util.stateLabel
import app.event.AddEvent
import app.wall.AddEventAction
import app.wall.AddItem
import app.wall.ClearItems
import wifi.state.WifiEvent
import app.wifistate.applyWifiEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Reduces the setup state for each incoming action.
 */
class StateReducer : KoinComponent {

    /**
     * Resolved through Koin on first use, so a TrackingDispatcher must be registered before any
     * Tracked action reaches reduce.
     */
    private val eventLogger: TrackingDispatcher by inject()

    /**
     * Returns oldState itself when no branch matches, so callers can compare by reference to spot
     * unchanged state; every change is made through copy on the state or its nested values.
     */
    fun reduce(oldState: SetupState, action: Action): SetupState {

        // Each step below builds on the latest newState, so a later step keeps the changes an
        // earlier step made.
        var newState = oldState

        // Runs for any action before the AppEvent and main dispatch, so an AddEvent that also
        // matches a later branch gets both updates. Here oldState is still the same object as
        // newState.
        if (action is AddEvent) {
            val contentProvider = ProductSetupContentProvider()
            // appendItems receives the existing wall items and the action's items and returns the
            // combined WallItems stored in the copy.
            newState = oldState.copy(wallItems = contentProvider.appendItems(oldState.wallItems, action.items))
        }

        // Read after the AddEvent step, so the uiState copies below start from the current state
        // and keep any wall items just added.
        val uiState = newState.uiState
        if (action is AppEvent) {
            // Only one branch runs per AppEvent, and each rebuilds uiState from the uiState read
            // above.
            when (action) {
                is ShowDialog -> newState = newState.copy(activeDialog = action.dialog)

                is StartTroubleshoot -> newState = newState.copy(
                    uiState = uiState.copy(startTroubleShoot = true),
                    troubleshootCause = action.cause
                )

                is ClearTroubleshoot -> newState = newState.copy(troubleshootCause = null)

                is CtaModeChanged -> {
                    // The flag is inverted. With enabled = true both showCtaButtons and
                    // showCtaButtonOnly become false, and with enabled = false both become true.
                    // Secondary and tertiary CTAs and the troubleshoot flag are always cleared,
                    // whatever the value.
                    val showButtons = !action.enabled
                    newState = newState.copy(
                        uiState = uiState.copy(
                            showCtaButtons = showButtons,
                            showCtaButtonOnly = showButtons,
                            showSecondaryCta = false,
                            showTertiaryCta = false,
                            startTroubleShoot = false
                        )
                    )
                }

                is AppVisibilityChanged -> newState = newState.copy(isAppVisible = action.visible)
            }
        } else {
            // These are taken once before the dispatch. A branch that has already replaced
            // newState must read newState again rather than use them, or it would copy over its
            // own change.
            val bleState = newState.bleState
            val connection = newState.connection
            val applianceConnection = connection.appliance
            val networkState = newState.networkState

            // Kotlin takes the first matching branch, so a SetupAction never reaches the later
            // BleScanAction branch. Calls opened with startCall are closed with finishCall on the
            // same CallType. For example, ConnectRequested and ConnectResult both use
            // ECP_NIU_CONNECT, and PostApplianceStarted and PostApplianceResult both use
            // OCP_CLOUD_POST_APPLIANCE.
            when (action) {
                is SetupAction -> when (action) {
                    is AutoConnectChange -> newState = newState.copy(
                        bleState = when (action) {
                            is EnableNativeAutoConnect -> bleState.copy(isNativeBleAutoConnect = true)
                            is DisableNativeAutoConnect -> bleState.copy(isNativeBleAutoConnect = false)
                            else -> bleState
                        }
                    )

                    is StartBleService -> newState = newState.copy(
                        bleState = bleState.copy(scanFeature = BLEScanFeature.SERVICE_STARTING)
                    )

                    is BleScanAction -> newState = newState.copy(
                        bleState = applyScanAction(bleState, action)
                    )

                    is BleConnecting -> {
                        // The ConnectionUpdate is applied first, and the BLE appliance is then
                        // read from its result, so the CONNECTING mark is kept on top of that
                        // update.
                        var connecting = newState.updateConnection(ConnectionUpdate(0))
                        val setup = connecting.connection
                        val appliance = setup.appliance
                        val ble = appliance.bleAppliance
                        // With no bleAppliance only the connection update, the reference-number
                        // increment and setConnecting apply.
                        if (ble != null) {
                            connecting = connecting.copy(
                                connection = setup.copy(
                                    appliance = appliance.copy(
                                        bleAppliance = ble.copy(connectionState = BluetoothConnectionState.CONNECTING)
                                    )
                                )
                            )
                        }
                        // The network module reference number goes up by one on each connect
                        // attempt, for example 3 becomes 4. setConnecting(…, true) is applied
                        // last, to the state that already carries the increment.
                        val network = connecting.networkState
                        newState = setConnecting(
                            connecting.copy(
                                networkState = network.copy(
                                    networkModuleReferenceNumber = network.networkModuleReferenceNumber + 1
                                )
                            ),
                            true
                        )
                    }

                    is BleConnected -> {
                        // Two separate copies follow. Each reads connection again from the latest
                        // newState so the second does not overwrite the first.
                        newState = newState.updateConnection(ConnectionUpdate(1))
                        val connectedSetup = newState.connection
                        val connectedAppliance = connectedSetup.appliance
                        val connectedBle = connectedAppliance.bleAppliance
                        if (connectedBle != null) {
                            newState = newState.copy(
                                connection = connectedSetup.copy(
                                    appliance = connectedAppliance.copy(
                                        bleAppliance = connectedBle.copy(connectionState = BluetoothConnectionState.CONNECTED)
                                    )
                                )
                            )
                        }

                        // Reading from the updated newState keeps the CONNECTED state set above.
                        // Using connectedSetup here would drop it.
                        val setup = newState.connection
                        val appliance = setup.appliance
                        val ble = appliance.bleAppliance
                        if (ble != null) {
                            newState = newState.copy(
                                connection = setup.copy(
                                    appliance = appliance.copy(
                                        bleAppliance = ble.copy(hasReceivedData = action.hasReceivedData)
                                    )
                                )
                            )
                        }
                    }

                    is BleDisconnected -> newState = setConnecting(newState, false)

                    is CharacteristicChanged -> {
                        // Changes that are not notifications skip request matching but still reach
                        // the hasReceivedData step below.
                        if (action.isNotification) {
                            val bleAppliance = applianceConnection.bleAppliance
                            if (bleAppliance != null) {
                                val uuid = action.uuid
                                // If the UUID matches no known characteristic on the appliance, no
                                // request update happens.
                                val characteristic = bleAppliance.findCharacteristic(uuid)
                                if (characteristic != null) {
                                    val requests = bleAppliance.pendingRequests
                                    val characteristicUuid = characteristic.uuid
                                    // The pending request is looked up by the characteristic's own
                                    // UUID, not by the UUID carried in the action.
                                    val pendingRequest = requests.find(characteristicUuid)
                                    val value = action.value
                                    val bytes = value.asList()
                                    // The first two bytes of a response identify the command it answers.
                                    val isCommandResponse = if (bytes.size >= 2) {
                                        // The match compares hex strings. Only the five listed
                                        // characteristics can give true, so a two-byte value on
                                        // any other characteristic is treated as plain data.
                                        val prefix = toHex(bytes.take(2).toByteArray())
                                        when (characteristicUuid) {
                                            NiuCommand.INFO.uuid -> prefix == toHex(commandIdOf("info"))
                                            NiuCommand.WIFI_SCAN.uuid -> prefix == toHex(commandIdOf("scan"))
                                            NiuCommand.CONNECT.uuid -> prefix == toHex(commandIdOf("connect"))
                                            NiuCommand.CLOSE.uuid -> prefix == toHex(commandIdOf("close"))
                                            ConnectionOption.UAR.uuid -> prefix == toHex(commandIdOf("uar_trigger"))
                                            else -> false
                                        }
                                    } else {
                                        false
                                    }

                                    // The four cases are: a command response with no pending
                                    // request, a command response with one, data with a pending
                                    // request (stored as a response), and data with none (a
                                    // SetupUpdate and then the response, in that order).
                                    if (isCommandResponse) {
                                        newState = if (pendingRequest == null) {
                                            newState.updateRequests(SetupUpdate(characteristicUuid, 13))
                                        } else {
                                            // This branch passes the action's uuid, while the
                                            // other SetupUpdate calls pass characteristicUuid.
                                            newState.updateRequests(SetupUpdate(uuid, 12))
                                        }
                                    } else if (pendingRequest != null) {
                                        newState = newState.updateRequests(ResponseUpdate(23, characteristicUuid, value))
                                    } else {
                                        newState = newState
                                            .updateRequests(SetupUpdate(characteristicUuid, 13))
                                            .updateRequests(ResponseUpdate(23, characteristicUuid, value))
                                    }
                                }
                            }
                        }

                        // Runs for every CharacteristicChanged, matched or not, and sets
                        // hasReceivedData only when it is still false, so later changes leave the
                        // flag as it is.
                        val setup = newState.connection
                        val appliance = setup.appliance
                        val ble = appliance.bleAppliance
                        if (ble != null && !ble.hasReceivedData) {
                            newState = newState.copy(
                                connection = setup.copy(
                                    appliance = appliance.copy(
                                        bleAppliance = ble.copy(hasReceivedData = true)
                                    )
                                )
                            )
                        }
                    }

                    is ServicesDiscovered -> {
                        val characteristics = action.characteristics

                        // Each of these lists holds at most the characteristics with that one
                        // UUID. They are appended to whichever profile matches, and ignored if
                        // none does.
                        val uarCharacteristics = filterByUuids(characteristics, listOf(ConnectionOption.UAR.uuid))
                        val otaCharacteristics = filterByUuids(characteristics, listOf(ConnectionOption.OTA.uuid))
                        val logsCharacteristics = filterByUuids(characteristics, listOf(ConnectionOption.LOGS.uuid))

                        // The first profile whose characteristics are all present wins.
                        val connectionOptionPair = ServiceProfile.entries.firstNotNullOfOrNull {
                            val uuidList = it.uuids
                            val chrs = characteristics.filter { chr -> uuidList.contains(chr.uuid) }.toMutableList()

                            // The list returned for a match is the profile's characteristics
                            // followed by the UAR, OTA and LOGS ones, in that order.
                            if (chrs.size == it.uuids.size) {
                                chrs.addAll(uarCharacteristics)
                                chrs.addAll(otaCharacteristics)
                                chrs.addAll(logsCharacteristics)
                                Pair(it, chrs)
                            } else null
                        }

                        // When no profile matches, the flow, protocol, connection source and
                        // characteristics are left unchanged.
                        if (connectionOptionPair != null) {
                            val (profile, characteristicsList) = connectionOptionPair
                            // Used as an expression over the enum, so this when must cover every
                            // ServiceProfile entry, and adding an entry requires a new case here
                            // and in the protocol mapping below.
                            val setupFlow = when (profile) {
                                ServiceProfile.ONE, ServiceProfile.TWO -> SetupFlow.TWO_STEP
                                ServiceProfile.THREE -> SetupFlow.MAJOR
                                ServiceProfile.FOUR -> SetupFlow.OCP
                            }

                            // setSetupFlow runs first, and the appliance is then read from its
                            // result, so the flow change survives the characteristics copy.
                            var newSetupState = setSetupFlow(newState, setupFlow)

                            val setup = newSetupState.connection
                            val appliance = setup.appliance
                            val ble = appliance.bleAppliance
                            // Without a bleAppliance the profile and characteristic list are not
                            // stored, but the flow, protocol and source below are still set.
                            if (ble != null) {
                                newSetupState = newSetupState.copy(
                                    connection = setup.copy(
                                        appliance = appliance.copy(
                                            bleAppliance = ble.copy(
                                                device = ble.device,
                                                characteristics = characteristicsList,
                                                serviceProfile = profile
                                            )
                                        )
                                    )
                                )
                            }

                            // ONE and TWO map to DELTA, THREE to ECP and FOUR to OCP, matching the
                            // flow mapping above.
                            val protocol = when (profile) {
                                ServiceProfile.ONE, ServiceProfile.TWO -> ApplianceProtocol.DELTA
                                ServiceProfile.THREE -> ApplianceProtocol.ECP
                                ServiceProfile.FOUR -> ApplianceProtocol.OCP
                            }
                            // setProtocol is applied before setConnectionSource, and the
                            // connection source is set to BLE.
                            newState = setConnectionSource(setProtocol(newSetupState, protocol), PlanSource.BLE)
                        }
                    }

                    is DevicesDiscovered -> {
                        val devices = action.devices
                        // An empty discovery result keeps the earlier list. Only
                        // ClearDiscoveredDevices empties it.
                        if (devices.isNotEmpty()) {
                            newState = newState.copy(
                                connection = connection.copy(
                                    appliance = applianceConnection.copy(discoveredDevices = devices)
                                )
                            )
                        }
                    }

                    is ClearDiscoveredDevices -> newState = newState.copy(
                        connection = connection.copy(
                            appliance = applianceConnection.copy(discoveredDevices = emptyList())
                        )
                    )
                }

                is ProvisioningAction -> newState = ProvisionReducer().reduce(newState, action)

                is ScreenAction -> newState = reduceScreenAction(newState, action)

                is CloudEvent -> when (action) {
                    is PostApplianceStarted -> newState = startCall(newState, CallType.OCP_CLOUD_POST_APPLIANCE, action.request)
                    is RandomHashResult -> newState = finishCall(newState, CallType.DELTA_CLOUD_RANDOM_HASH, action.result)
                    is GetProvisioningInfoDone -> newState = finishCall(newState, CallType.OCP_CLOUD_CHALLENGE, action.result)
                    is EnrollAndRegisterDone -> newState = finishCall(newState, CallType.OCP_NIU_ENROLL_AND_REGISTER, action.result)
                    is ValidateBarcodeResult -> newState = finishCall(newState, CallType.DELTA_CLOUD_VALIDATE_BARCODE, action.result)
                    is PostApplianceResult -> newState = finishCall(newState, CallType.OCP_CLOUD_POST_APPLIANCE, action.result)
                    is ProvisioningResponse -> {
                        // The new UpdateProviderEntity keeps the current providerIndex. Its second
                        // argument is true for any response that is not an OcpResponse.
                        val notOcpResponse = action.response !is OcpResponse
                        val updateProvider = networkState.updateProvider
                        val providerIndex = updateProvider.providerIndex
                        newState = newState.copy(
                            networkState = networkState.copy(
                                updateProvider = UpdateProviderEntity(providerIndex, notOcpResponse)
                            )
                        )
                    }
                }

                is NiuCall -> when (action) {
                    is GetInfoResult -> newState = finishCall(newState, CallType.ECP_NIU_GET_INFO, action.result)
                    is GetInfoOnChangeResult -> newState = finishCall(newState, CallType.ECP_NIU_GET_INFO_ON_CHANGE, action.result)
                    is WifiScanResult -> newState = finishCall(newState, CallType.ECP_NIU_WIFI_SCAN, action.result)
                    is ConnectRequested -> newState = startCall(newState, CallType.ECP_NIU_CONNECT, action.request)
                    is ConnectResult -> newState = finishCall(newState, CallType.ECP_NIU_CONNECT, action.result)
                    is CloseResult -> newState = finishCall(newState, CallType.ECP_NIU_CLOSE, action.result)
                    is UarRequested -> newState = startCall(newState, CallType.DELTA_ECP_NIU_UAR, action.request)
                    is UarResult -> newState = finishCall(newState, CallType.DELTA_ECP_NIU_UAR, action.result)
                }

                is NiuStepAction -> {
                    // Other NiuStepAction types leave the state unchanged.
                    if (action is NiuStepSelected) {
                        // The step update is applied to the connection read before the dispatch,
                        // which is still current here because no earlier step changed it for this
                        // action.
                        newState = newState.copy(
                            connection = updateSetupConnection(connection, SetupUpdate(action.stepId, 0))
                        )
                    }
                }

                is ApplianceStateUpdate -> newState = newState.copy(
                    uiState = uiState.copy(awaitingApplianceState = false),
                    applianceState = action.state
                )

                is SetupEvent -> {
                    // Every SetupEvent case below copies from this snapshot, so only the named
                    // timing fields change.
                    val timeoutState = newState.timeoutState
                    when (action) {
                        is BLEScanStarted -> newState = newState.copy(
                            timeoutState = timeoutState.copy(scanningStartedTime = action.time)
                        )

                        is StartedToConnect -> {
                            // Both the BLE connection time and the NIU stage start get the same
                            // timestamp, and the last NIU step is reset to 0 so step tracking
                            // restarts with each connect.
                            val time = action.time
                            newState = newState.copy(
                                timeoutState = timeoutState.copy(
                                    BLEConnectionTimeAndAPIErrorTime = time,
                                    NIUCommunicationStageStartTime = time,
                                    lastNIUConnectionStep = 0
                                )
                            )
                        }

                        is NIUConnectionStep -> newState = newState.copy(
                            timeoutState = timeoutState.copy(
                                NIUCommunicationStageStartTime = action.startTime,
                                lastNIUConnectionStep = action.step
                            )
                        )

                        is SetupStarted -> {
                            // The model name is modelInfo's display name, then info.name, and null
                            // when there is no info.
                            val info = applianceConnection.info
                            val modelName = info?.modelInfo?.displayName() ?: info?.name
                            val label = stateLabel(newState)
                            // Positionally, started is true and the second flag is false, with the
                            // start label and start model filled in and the end slots left null
                            // until SetupFinished.
                            newState = newState.copy(
                                networkState = networkState.copy(
                                    applianceModelOrNull = SetupTracking(true, false, label, null, modelName, null)
                                )
                            )
                        }

                        is SetupFinished -> {
                            // Uses the same model-name fallback as SetupStarted, taken at finish
                            // time.
                            val info = applianceConnection.info
                            val modelName = info?.modelInfo?.displayName() ?: info?.name
                            val tracking = networkState.applianceModelOrNull
                            // The start fields are copied from the existing tracking, and the
                            // second flag, the end label and the end model are filled. If setup
                            // never started, tracking stays null.
                            val finishedTracking = if (tracking != null) {
                                val label = stateLabel(newState)
                                SetupTracking(
                                    tracking.started,
                                    true,
                                    tracking.startLabel,
                                    label,
                                    tracking.startModel,
                                    modelName
                                )
                            } else {
                                null
                            }
                            newState = newState.copy(
                                networkState = networkState.copy(applianceModelOrNull = finishedTracking)
                            )
                        }

                        is InternetStatusChanged -> newState = newState.copy(
                            networkState = networkState.copy(internetConnectionStatus = action.status)
                        )
                    }
                }

                is AccountEvent,
                is AccountAction -> newState = reduceAccount(newState, action)

                is PairingAction -> newState = reducePairingAction(newState, action)

                is OnboardingCommand -> {
                    // A new ProvisionReducer is made for each action. Its state is whatever is
                    // passed to reduce.
                    val provisionReducer = ProvisionReducer()
                    val callbacks = OnboardingCallbacks(7)
                    // OnboardingReducer runs first and ProvisionReducer works on its result, so
                    // provisioning sees the onboarding changes.
                    newState = provisionReducer.reduce(OnboardingReducer(callbacks).reduce(newState, action), action)
                }

                is ProvisioningCommand -> newState = ProvisionReducer().reduce(newState, action)

                is SetupStepCommand -> {
                    // Start marks the setup step as running and Stop clears it, both through
                    // setSetupStepRunning.
                    when (action) {
                        is SetupStepStart -> newState = setSetupStepRunning(newState, true)
                        is SetupStepStop -> newState = setSetupStepRunning(newState, false)
                    }
                }

                is BleScanAction -> newState = newState.copy(
                    bleState = applyScanAction(bleState, action)
                )

                is WifiEvent -> newState = newState.copy(
                    wifiState = applyWifiEvent(newState.wifiState, action)
                )

                is AddEventAction -> {
                    // The same provider type as in the AddEvent step, so both paths append in the
                    // same way.
                    val contentProvider = ProductSetupContentProvider()
                    val oldWallItems = newState.wallItems

                    // AddItem appends its one item, ClearItems replaces everything with an empty
                    // WallItems, and any other AddEventAction keeps the current items.
                    newState = newState.copy(
                        wallItems = when (action) {
                            is AddItem -> contentProvider.appendItems(oldWallItems, listOf(action.item))
                            is ClearItems -> WallItems(emptyList())
                            else -> oldWallItems
                        }
                    )
                }

                is ConnectStep -> {
                    // Read from the networkState snapshot taken before the dispatch.
                    val selectedAppliance = networkState.selectedAppliance
                    // A null selection, or one isSupported rejects, falls back to DefaultStrategy.
                    val strategy: NetworkSetupStrategy =
                        if (selectedAppliance != null && isSupported(selectedAppliance)) {
                            SelectedApplianceStrategy(15)
                        } else {
                            DefaultStrategy()
                        }
                    // The chosen strategy is passed into a new NetworkSetupReducer, which produces
                    // the state for this step.
                    newState = NetworkSetupReducer(strategy, 1).reduce(newState, action)
                }
            }
        }

        // Checked after all other steps for any action type. It does not change the returned
        // state.
        if (action is Tracked) {
            eventLogger.setUserId("OneAppEventKey")
        }

        // Returns the accumulated copy, or oldState when no step applied.
        return newState
    }
}
