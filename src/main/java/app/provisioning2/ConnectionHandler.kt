/*
 * Builds the actions that drive appliance Wi-Fi provisioning and emits them into a flow collector
 * supplied by the caller. Each suspend method reads a SetupState snapshot, chooses an appliance
 * request, a state-change action or an error result, and emits them in a fixed order. Some methods
 * hand the collector on to ProvisioningRequests, ApplianceRepository or ConnectionPreparation,
 * which emit further actions of their own. The class holds only the kind value and the service
 * chosen from it; kind does not change what createFlow produces.
 */
package app.provisioning2

import app.provisioning.alljoyn.AJOnboardRequest as AllJoynOnboardRequest
import app.cloud.model.MigrationTypes as MigrationType
import provisioning.ApplianceRepository2 as ApplianceRepository
import app.setup.SetupStep as ConnectionStatus
import app.wifi.ApplianceWifiReconnect as ScheduledWorkHolder
import app.encoding.encodeCredential
import app.errors2.WifiNotFoundError
import bluetooth.WifiSsidFilter as ApplianceHotspot
import app.network.ApiService
import app.screens2.ConnectivityType as ConnectionMethod
import app.board.BoardType as ModuleType
import app.ocp.CallType as NiuCommand
import provisioning.ecp.CloudType as CloudRegion
import provisioning.ecp.ECPGetInfoRequest
import provisioning.ecp.ECPWifiScanRequest
import app.niu.model.EnvironmentConnectRequest
import cloud.ProvisioningErrors as ErrorCode
import app.niu.model.NiuConnectRequest
import app.niu.model.NiuWifiMissing
import app.niu.ProvisioningRequest as RequestPayload
import app.error2.OcpConnectRequest
import app.error2.OcpErrorCategory.INSTANCE as OcpWifiMissing
import app.error2.OcpWifiScanRequest
import app.wellbeing.reducer.Action2 as ProvisioningAction
import app.provisioning.event.ProvisioningRefresh
import app.provisioning.workflow.ProvisioningRequests
import provisioning.ProvisioningWorkflow
import app.provisioning5.ApplianceRequestFactory
import app.provisioning5.ConnectingStepFactory
import app.provisioning5.ConnectionPreparation
import app.provisioning5.ProvisioningCoordinator
import app.provisioning5.VersionedRequestFactory
import app.flow.ActionChannel
import app.reducer.flow.ButtonVariant
import app.appliance29.OcpRequest as ApplianceRequest
import app.setup.util.failureOf
import app.ui11.buildWellbeingRequest as scanRequestOf
import app.setup.util.wifiCredentialsOf
import app.setup2.ApplianceStateChange
import app.setup2.ConnectedToApplianceNetwork
import app.setup2.Duration
import app.setup2.ErrorResult
import app.setup2.GoBackToConnecting
import app.setup2.HomeNetworkDetected
import app.setup2.AwsMigrationStatus as MigrationEvent
import app.setup2.NetworkType
import app.setup2.NoInternetConnection
import app.setup2.RestartAttempt
import app.setup2.SetupState
import app.setup2.WaitForApplianceReconnection
import app.setup2.WifiDisabled
import app.setup2.WifiScanStarted
import app.terms.TermsResponse2 as TermsResponse
import app.tiles.TileProvider
import app.util.applianceIdOf
import app.util.encodeBytes
import app.util.hotspotAddressOf
import app.util.identifiersOf
import app.util.requiresPermissionCheck
import app.util.usesAllJoyn
import app.util.usesEnvironmentConnect
import app.wellbeing.reducer.Action2
import app.wifi.UpdateEnrolmentProvider
import app.wifi.WifiConnectRequest
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.koin.core.component.get

class ConnectionHandler(val kind: Int) : ProvisioningCoordinator() {

	/**
	 * The service is chosen by kind: 1 gives a TileProvider, 2 a TermsResponse, 3 a synchronized
	 * Lazy that resolves ApiService from Koin on first access, and anything else, including 0, a
	 * ProvisioningWorkflow. For kind 3 the field holds the Lazy wrapper, not the ApiService, and
	 * because the field is typed Any, callers must cast it.
	 */
	val service: Any = when (kind) {
		1 -> TileProvider()
		2 -> TermsResponse()
		3 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ApiService>() }
		else -> ProvisioningWorkflow()
	}

	/**
	 * Every branch builds the same ButtonVariant, which re-emits the superclass flow, so the
	 * result does not depend on kind.
	 */
	override suspend fun createFlow(
		action: Action2,
		channel: ActionChannel,
		state: SetupState,
	): ButtonVariant = when (kind) {
		0 -> ButtonVariant { emitAll(super.createFlow(action, channel, state)) }
		1 -> ButtonVariant { emitAll(super.createFlow(action, channel, state)) }
		2 -> ButtonVariant { emitAll(super.createFlow(action, channel, state)) }
		else -> ButtonVariant { emitAll(super.createFlow(action, channel, state)) }
	}

	suspend fun runConnectionCheck(
		flowCollector: FlowCollector<Action2>,
		state: SetupState,
	) {
		// All three conditions must hold; if any is false, nothing is emitted.
		if (
			state.connection.monitor.isConnected() &&
			state.config.reconnectEnabled &&
			state.connection.active
		) {
			// The order is fixed: stop waiting for reconnection, then refresh, then ask the
			// appliance for its info with a 120-second timeout.
			flowCollector.emit(WaitForApplianceReconnection(false))
			flowCollector.emit(ProvisioningRefresh)

			flowCollector.emit(
				ApplianceRequest(
					state.connection.id,
					NiuCommand.ECP_NIU_GET_INFO_ON_CHANGE,
					ECPGetInfoRequest(),
					Duration.Long120s,
				)
			)
		}
	}

	suspend fun sendAfterDelay(flowCollector: FlowCollector<Action2>, state: SetupState, s: String) {
		// The 3-second pause always comes before the request; the string s is passed to the
		// factory unchanged.
		delay(3_000)
		flowCollector.emit(ApplianceRequestFactory.create(state, s))
	}

	suspend fun routeConnectionAttempt(
		flowCollector: FlowCollector<Action2>,
		state: SetupState,
		wifiOnly: Boolean,
	) {
		val appliance = applianceIdOf(state.appliance)
		// Without an appliance id, only the APPLIANCE_ID_MISSING error is emitted and the method
		// stops.
		if (appliance == null) {
			flowCollector.emit(ErrorCode.APPLIANCE_ID_MISSING.make())
			return
		}

		val ssid = wifiInfo.currentSsid()
		val config = state.config
		val details = state.appliance.details
		// MOBILE_DATA is chosen only when the phone is on an SSID that matches the appliance
		// hotspot filter, network switching is enabled, and the appliance was reached over WIFI. A
		// hotspot with BLE or unknown details, any other SSID, a null SSID, or switching turned
		// off all give WIFI.
		val networkType = if (ssid != null && ApplianceHotspot.matches(ssid) && config.networkSwitchEnabled) {
			if (details.info?.connectionMethod == ConnectionMethod.WIFI) NetworkType.MOBILE_DATA else NetworkType.WIFI
		} else {
			NetworkType.WIFI
		}
		val applianceType = config.applianceType

		// With wifiOnly set, the enrolment update always goes to the appliance as a request, and
		// the attempt limit is skipped.
		if (wifiOnly) {
			flowCollector.emit(GoBackToConnecting(applianceType, networkType))
			flowCollector.emit(
				ApplianceRequest(
					state.connection.id,
					NiuCommand.ECP_NIU_UPDATE_ENROLMENT_PROVIDER,
					ProvisioningRequests.enrolmentPayload(appliance, state),
				)
			)
			return
		}

		val attempts = config.attempts
		// A retry happens only while attempts are not completed and fewer than two have been made;
		// with a count of 2 nothing is emitted. BLE appliances get the update as an appliance
		// request, and all others get an UpdateEnrolmentProvider action.
		if (!attempts.completed && attempts.count < 2) {
			if (details.info?.connectionMethod == ConnectionMethod.BLE) {
				flowCollector.emit(GoBackToConnecting(applianceType, networkType))
				flowCollector.emit(
					ApplianceRequest(
						state.connection.id,
						NiuCommand.ECP_NIU_UPDATE_ENROLMENT_PROVIDER,
						ProvisioningRequests.enrolmentPayload(appliance, state),
					)
				)
			} else {
				flowCollector.emit(GoBackToConnecting(applianceType, networkType))
				flowCollector.emit(UpdateEnrolmentProvider(ProvisioningRequests.enrolmentPayload(appliance, state)))
			}
		}
	}

	suspend fun startMigration(
		flowCollector: FlowCollector<Action2>,
		state: SetupState,
	) {
		val appliance = applianceIdOf(state.appliance)
		if (appliance == null) {
			flowCollector.emit(ErrorCode.APPLIANCE_ID_MISSING.make())
			return
		}

		val migrationType = MigrationType.from(state)

		val config = state.config
		// The RestartAttempt is emitted before the migration start event whenever shouldRestart
		// holds for this appliance type.
		if (config.attempts.shouldRestart(config.applianceType)) {
			flowCollector.emit(RestartAttempt(state, true))
		}

		val enabled = state.config
		if (enabled.migrationEnabled) {
			// A null id value is sent as an empty string, and the two middle fields are always
			// empty.
			flowCollector.emit(
				ApplianceStateChange(
					migrationType,
					MigrationEvent.MIGRATION_START,
					appliance.value ?: "",
					"",
					"",
					enabled.pnc,
				)
			)
		}

		// The repository migration runs whenever the appliance id exists, whether or not
		// migrationEnabled is set.
		ApplianceRepository.migrate(flowCollector, state)
	}

	suspend fun scanWifiNetworks(
		flowCollector: FlowCollector<Action2>,
		state: SetupState,
	) {
		flowCollector.emit(WifiScanStarted())

		// AllJoyn appliances get the scan action that ProvisioningRequests builds; all others get
		// the ECP Wi-Fi scan command with a 60-second timeout.
		if (usesAllJoyn(state)) {
			ProvisioningRequests.send(flowCollector, state, ProvisioningRequests.wifiScanAction(state))
		} else {
			ProvisioningRequests.send(
				flowCollector,
				state,
				ApplianceRequest(
					state.connection.id,
					NiuCommand.ECP_NIU_WIFI_SCAN,
					ECPWifiScanRequest(),
					Duration.Long60s,
				),
			)
		}
	}

	suspend fun scanWifiNetworksOcp(
		flowCollector: FlowCollector<Action2>,
		state: SetupState,
	) {
		flowCollector.emit(WifiScanStarted())

		ProvisioningRequests.send(
			flowCollector,
			state,
			ApplianceRequest(
				state.connection.id,
				NiuCommand.OCP_NIU_WIFI_SCAN,
				OcpWifiScanRequest(),
				Duration.Long60s,
			),
		)
	}

	suspend fun buildStatusRequest(
		flowCollector: FlowCollector<Action2>,
		state: SetupState,
	) {
		flowCollector.emit(WifiScanStarted())
		// WifiScanStarted always comes before the request built from the state.
		flowCollector.emit(scanRequestOf(state))
	}

	suspend fun waitAndCheckConnection(
		flowCollector: FlowCollector<Action2>,
		state: SetupState,
		flag: WaitForApplianceReconnection,
	) {
		// The wait uses the state passed in, so the check that follows reads that same snapshot's
		// monitor.
		delay(Duration.Short5s.millis())

		// It returns silently when the monitor reports no connection or the flag is no longer
		// waiting.
		if (!state.connection.monitor.isConnected() || !flag.isWaiting) {
			return
		}

		val deviceAddress = hotspotAddressOf(state)
		// A missing hotspot address gives a null request, which is still passed to waitFor.
		val request = if (deviceAddress == null) {
			null
		} else {
			WifiConnectRequest(
				deviceAddress,
				password = state.appliance.details.info?.hotspot?.password(),
				securityType = 3,
			)
		}
		ScheduledWorkHolder.waitFor(flowCollector, request)
	}

	suspend fun connectToNetwork(
		flowCollector: FlowCollector<Action2>,
		state: SetupState,
	) {
		// Missing Wi-Fi credentials give a WifiNotFoundError failure instead of a request.
		val connection = wifiCredentialsOf(state)
		val result: ProvisioningAction = if (connection == null) {
			failureOf(WifiNotFoundError(OcpWifiMissing))
		} else {
			val key = state.applianceKey?.value
			// A request needs the appliance key, identifiers with a serial, and a non-empty
			// product id. The key is always sent, and it is sent a second time only when
			// includeKey is set.
			val request = if (key != null) {
				val keyToSend = if (state.config.includeKey) key else null
				val identifiers = identifiersOf(state.appliance)
				val serial = identifiers?.serial
				if (identifiers != null && serial != null && identifiers.productId().isNotEmpty()) {
					OcpConnectRequest(
						identifiers.productId(),
						connection.ssid,
						connection.password,
						serial,
						key,
						keyToSend,
					)
				} else {
					null
				}
			} else {
				null
			}

			if (request == null) {
				ErrorCode.CONNECT_REQUEST_IS_NULL.make()
			} else {
				ApplianceRequest(state.connection.id, NiuCommand.OCP_NIU_CONNECT, request, Duration.Default10s)
			}
		}

		// Preparation runs only for non-error results, but the connecting step is emitted before
		// the result even when the result is an error.
		if (result !is ErrorResult) {
			ConnectionPreparation.prepare(flowCollector, state)
		}

		flowCollector.emit(ConnectingStepFactory.build(state))
		flowCollector.emit(result)
	}

	suspend fun sendVersionRequest(flowCollector: FlowCollector<Action2>, state: SetupState) {
		// Repository preparation runs before the versioned request is emitted.
		ApplianceRepository.prepare(flowCollector, state)
		flowCollector.emit(VersionedRequestFactory.create(state.connection.id, state, "2021060201"))
	}

	suspend fun processNetworkState(flowCollector: FlowCollector<Action2>, state: SetupState) {
		val ssid = wifiInfo.currentSsid()
		if (!ssid.isNullOrEmpty()) {
			// A hotspot SSID means the phone is on the appliance network, so the internet checks
			// are skipped.
			if (ApplianceHotspot.matches(ssid)) {
				flowCollector.emit(ConnectedToApplianceNetwork)
				return
			}

			val connection = state.connection
			// The phone counts as offline if either the monitor's current status or the last
			// history entry is NO_INTERNET_CONNECTION or RECONNECTING_TO_HOME_WIFI.
			val offline = connection.monitor.status() == ConnectionStatus.NO_INTERNET_CONNECTION ||
				connection.monitor.status() == ConnectionStatus.RECONNECTING_TO_HOME_WIFI ||
				connection.history.last().status() == ConnectionStatus.NO_INTERNET_CONNECTION ||
				connection.history.last().status() == ConnectionStatus.RECONNECTING_TO_HOME_WIFI
			if (offline) {
				flowCollector.emit(NoInternetConnection)
			} else {
				flowCollector.emit(HomeNetworkDetected(ssid, true))
			}
			return
		}

		// With no SSID, only disabled Wi-Fi emits an action; if Wi-Fi is enabled, nothing is
		// emitted.
		if (!wifiInfo.isWifiEnabled()) {
			flowCollector.emit(WifiDisabled)
		}
	}

	suspend fun checkPermission(state: SetupState) {
		if (!requiresPermissionCheck(state)) {
			return
		}
	}

	suspend fun connectWithCredentials(
		flowCollector: FlowCollector<Action2>,
		state: SetupState,
		wifiOnly: Boolean,
	) {
		val connection = wifiCredentialsOf(state)
		val request: ProvisioningAction = if (connection == null) {
			failureOf(WifiNotFoundError(NiuWifiMissing))
		} else {
			val allJoyn = usesAllJoyn(state)
			val connectionId = state.connection.id
			val password = connection.password
			if (allJoyn) {
				// On the AllJoyn path the password is encoded with encodeBytes, and the request
				// also needs a security code and AllJoyn bus details; it is sent with 5 retries.
				val encodedPassword = encodeBytes(password.encodeToByteArray())
				val securityCode = connection.securityCode
				val bus = state.appliance.details.info?.allJoyn
				val onboard = if (securityCode != null && bus != null) {
					AllJoynOnboardRequest(
						connectionId,
						bus.busName,
						bus.port,
						connection.ssid,
						encodedPassword,
						securityCode,
					)
				} else {
					null
				}

				if (onboard == null) {
					ErrorCode.AJ_CONNECT_REQUEST_IS_NULL.make()
				} else {
					ApplianceRequest(connectionId, NiuCommand.AJ_NIU_ONBOARD, onboard, retries = 5)
				}
			} else {
				val environmentConnect = usesEnvironmentConnect(state)
				val security = connection.security
				val ssid = connection.ssid
				// On the environment-connect path the SSID and password are encoded with
				// encodeCredential, a missing security value becomes an empty string, and the
				// configured environment key is sent as well.
				val payload: RequestPayload? = if (environmentConnect) {
					val environment = ProvisioningRequests.appConfig.settings.environment.key()
					val encodedSsid = encodeCredential(ssid)
					val encodedPassword = encodeCredential(password)
					EnvironmentConnectRequest(encodedPassword, encodedSsid, security ?: "", environment)
				} else {
					// The NIU path needs the appliance key. Uppercasing with Locale.ROOT keeps the
					// key the same whatever the device locale is; for example, a Turkish locale
					// would otherwise turn i into a dotted capital I.
					val key = state.applianceKey?.value
					if (key != null) {
						val config = state.config
						val keyToSend = if (config.includeKey) key else null
						val region = config.region
						// Migrating appliances outside the US AWS region get no cloud endpoint
						val endpoint = if (config.migrationEnabled && region != CloudRegion.US_AWS) {
							null
						} else {
							// The endpoint depends on two things: whether the appliance type is
							// NIU_VALUE and whether the region is US_AWS.
							ProvisioningRequests.cloudEndpoint(
								config.applianceType == ModuleType.NIU_VALUE,
								region == CloudRegion.US_AWS,
							)
						}
						NiuConnectRequest(
							encodeBytes(ssid.encodeToByteArray()),
							security ?: "",
							encodeBytes(password.encodeToByteArray()),
							key.uppercase(Locale.ROOT),
							keyToSend?.uppercase(Locale.ROOT),
							endpoint,
						)
					} else {
						null
					}
				}

				if (payload == null) {
					ErrorCode.CONNECT_REQUEST_IS_NULL.make()
				} else {
					ApplianceRequest(
						connectionId,
						NiuCommand.ECP_NIU_CONNECT,
						payload,
						if (payload is EnvironmentConnectRequest) Duration.Long30s else Duration.Default10s,
					)
				}
			}
		}

		if (request !is ErrorResult) {
			ConnectionPreparation.prepare(flowCollector, state)
		}

		// When not wifiOnly, the action is emitted directly. Otherwise it goes through
		// ProvisioningRequests.send, and error results take that route as well.
		if (!wifiOnly) {
			flowCollector.emit(request)
			return
		}

		ProvisioningRequests.send(flowCollector, state, request)
	}
}
