/*
 * Turns one setup or provisioning action into analytics calls on ProvisioningRepository, using the
 * current ApplianceState for the user id. Each instance holds a single action; when the store runs
 * it as a suspend flow block, it writes the user id to the repository and then branches on the
 * action's type. Most branches call track or trackEvent with an event name and a map of string
 * properties. Others start a named trace in repository.traces, set attributes on it, or pass its
 * key to navigate, keyed by PROVISIONING_FLOW or CONNECT. TermsUpdate is the only branch that
 * emits into the FlowCollector, and action types with no branch do nothing.
 */
package app.analytics3

import app.analytics5.AnalyticsEvents
import app.common.cmd
import app.wellbeing.reducer.Action2 as Action
import app.niu.NiuType
import app.provisioning3.ProvisioningRepository
import app.scan.pnc.ConnectionState
import app.setup2.AJEnrollment
import app.setup2.AppStartup
import app.setup2.ApplianceDropped
import app.setup2.ApplianceEvent
import app.setup2.ApplianceSelection
import app.setup2.ApplianceState
import app.setup2.BLEScanEnded
import app.setup2.BarcodeValidated
import app.setup2.BarcodeValidationFailed
import app.setup2.BluetoothPairingFailed
import app.setup2.CheckPermissions
import app.setup2.ConnectToApplianceManually
import app.setup2.ConnectedToAppliance
import app.setup2.ConnectedToWifiAp
import app.setup2.ConnectedViaHotspot
import app.setup2.ConnectingToAppliance
import app.setup2.ConnectionEnded
import app.setup2.ConnectionError
import app.setup2.ConnectionFailed
import app.setup2.ConnectionToApplianceFailed
import app.setup2.ConnectionViaProvisioningStatus
import app.setup2.DropProvisioning
import app.setup2.EnrollmentResult
import app.setup2.EnterProductId
import app.setup2.FallbackStarted
import app.setup2.FallbackSuccess
import app.setup2.GoodToKnow
import app.setup2.HighIntentAborted
import app.setup2.HighIntentCompleted
import app.setup2.HighIntentError
import app.setup2.HighIntentStart
import app.setup2.HotspotFlowCompleted
import app.setup2.LowIntentStart
import app.setup2.MagicStart
import app.setup2.ManualTwoSteps
import app.setup2.MidIntentStart
import app.setup2.MigrationAnalytics
import app.setup2.MissingAppliance
import app.setup2.MissingUAR
import app.setup2.NIUConnectionData
import app.setup2.NIUConnectionStep
import app.setup2.NiuEnrolled
import app.setup2.NiuEnrolmentFailure
import app.setup2.NiuOnboarded
import app.setup2.NiuOnboardingFailure
import app.setup2.NiuReadyToUse
import app.setup2.NiuReadyToUseAborted
import app.setup2.NiuReadyToUseFailure
import app.setup2.NiuStart
import app.setup2.OtaAfterRegistrationDuration
import app.setup2.OtaAfterRegistrationError
import app.setup2.OtaAfterRegistrationStarted
import app.setup2.OtaPermissionAccepted
import app.setup2.OtaPermissionDenied
import app.setup2.ProveAccessEnded
import app.setup2.ProvisioningStart
import app.setup2.QrCodeValidation
import app.setup2.ReadCacheCrashed
import app.setup2.RouterPassScanned
import app.setup2.SaveAppliance
import app.setup2.ScanBarcode
import app.setup2.SelectAnotherWifi
import app.setup2.SetFlowType
import app.setup2.ShowErrorScreen
import app.setup2.ShowNetworkList
import app.setup2.StartHotspotFlow
import app.setup2.StartRouterScanner
import app.setup2.StartedToConnect
import app.setup2.SwitchRouter
import app.setup2.TargetNetworkDefined
import app.setup2.TermsUpdate
import app.setup2.UpdateProviderError
import app.setup2.UpdateProviderStarted
import app.setup2.UpdateProviderSuccess
import app.setup2.UserApplianceConnected
import app.setup2.UserApplianceReadyToUse
import app.setup2.UserHighIntentStart
import app.setup2.WifiDetailsSaved
import app.setup2.WifiPasswordRequested
import app.ui10.navigate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implements the suspend function type (FlowCollector<Any?>) -> Unit, so an instance can be handed
 * to a flow builder as its block. Repository, state and action are all fixed at construction, so
 * each instance handles exactly one action.
 */
class AnalyticsEventCollector(private val repository: ProvisioningRepository, private val state: ApplianceState, private val event: Action) : suspend (FlowCollector<Any?>) -> Unit {

    /** The form app.setup2.SetupActionProcessor builds it in: the continuation goes unused. */
    constructor(repository: ProvisioningRepository, state: ApplianceState, event: Action, completion: kotlin.coroutines.Continuation<*>?) :
        this(repository, state, event)

    /** Collected as the store's flow block: [collect]. */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collect(collector)

    /**
     * Runs one when branch for the held action. It returns nothing and, except in the TermsUpdate
     * branch, emits nothing into the collector.
     */
    suspend fun collect(collector: FlowCollector<Any?>) {

        // Runs before the dispatch, so every track or trace call below happens after
        // repository.userId holds the user id of the state this collector was built with.
        repository.userId = state.userId

        // Action types are tested in source order and the first match wins. The final else makes
        // any action that no branch names a silent no-op.
        when (event) {
            is ProvisioningStart -> {
                // Starting the provisioning flow produces two things: a tracked Start event and a
                // trace under the PROVISIONING_FLOW key.
                repository.track("Start")
                // Opens the PROVISIONING_FLOW trace. ApplianceSelection and SetFlowType later set
                // attributes under the same key, and ShowErrorScreen passes that key to navigate.
                repository.traces.startTrace(AnalyticsEvents.PROVISIONING_FLOW, null)
            }
            is ApplianceSelection -> {
                // No event is tracked here. Category and model go onto the PROVISIONING_FLOW trace
                // as attributes instead.
                repository.traces.setAttribute(AnalyticsEvents.PROVISIONING_FLOW, "appliance_category", event.category)
                repository.traces.setAttribute(AnalyticsEvents.PROVISIONING_FLOW, "appliance_model", event.model)
            }
            is GoodToKnow -> {
                repository.track("GoodToKnow")
            }
            is ScanBarcode -> {
                repository.track("ScanBarcode")
            }
            is EnterProductId -> {
                repository.track("EnterProductID")
            }
            is ConnectingToAppliance -> {
                repository.track("ConnectingToAppliance")
            }
            is ConnectedToAppliance -> {
                repository.track("ConnectedToAppliance")
            }
            is ConnectionToApplianceFailed -> {
                repository.track("ConnectionToApplianceFailed")
            }
            is WifiPasswordRequested -> {
                // The name is passed together with overrideOptOut = true and no properties
                // argument. Several later branches (the OTA permission, router scanner and cache
                // events) follow the same pattern.
                repository.track("WifiPassword", overrideOptOut = true)
            }
            is ApplianceDropped -> {
                repository.track("Dropped")
            }
            is ConnectionFailed -> {
                repository.track("Failed")
            }
            is ShowErrorScreen -> {
                // Tracks nothing. It only calls navigate on the traces object with the
                // PROVISIONING_FLOW key opened in the ProvisioningStart branch.
                repository.traces.navigate(AnalyticsEvents.PROVISIONING_FLOW)
            }
            is ConnectToApplianceManually -> {
                repository.track("ConnectToApplianceManually")
            }
            is SwitchRouter -> {
                repository.track("Restart")
            }
            is WifiDetailsSaved -> {
                repository.track("WifiDetailsSaved")
            }
            is TargetNetworkDefined -> {
                repository.track("TargetNetworkDefined")
            }
            is SelectAnotherWifi -> {
                repository.track("SelectAnotherWifi")
            }
            is ManualTwoSteps -> {
                repository.track("ManualTwoSteps")
            }
            is BLEScanEnded -> {
                // Property values are strings, so the scan time is turned into text. A time of
                // 1200, for example, is sent as "1200" under "duration".
                repository.track("BLEScanDuration", mapOf("duration" to event.time.toString()))
            }
            is ProveAccessEnded -> {
                // Uses the same "duration" key as the BLE scan branch but a different event name,
                // so the two durations can be told apart.
                repository.track("UserActionDuration", mapOf("duration" to event.time.toString()))
            }
            is BarcodeValidated -> {
                repository.track("BarcodeValidated")
            }
            is BarcodeValidationFailed -> {
                // The cast throws ClassCastException at run time if result.errorCode does not hold
                // a String.
                repository.track("BarcodeValidationFailed", mapOf("error_code" to event.result.errorCode as String))
            }
            is QrCodeValidation -> {
                // The presence of a PNC decides between success and failure. The connection state
                // and category only shape the properties of the success event.
                if (event.pnc != null) {
                    // connected is "true" only when the state equals ConnectionState.CONNECTED. A
                    // null category becomes an empty string, so the map never holds a null
                    // category.
                    repository.track("QRCodeValidationSuccess", mapOf(
                        "connected" to (event.state == ConnectionState.CONNECTED).toString(),
                        "APPLIANCE_PNC" to event.pnc,
                        "category" to (event.category?.name ?: ""))
                    )
                } else {
                    // With no PNC, only the name of the connection state is reported, under
                    // "error".
                    repository.track("QRCodeValidationFailed", mapOf("error" to event.state.name))
                }
            }

            is ConnectionViaProvisioningStatus -> {
                // Both booleans are sent as their text form, "true" or "false".
                repository.track("ConnectionViaProvStatus", mapOf(
                    "connection_success" to event.connectionSuccess.toString(),
                    "is_aj_appliance" to event.isAjAppliance.toString())
                )
            }
            is UpdateProviderStarted -> {
                // The NIU type and connectivity are sent by their enum names. The success and
                // error branches below use the same two keys so the three events line up.
                repository.track("UpdateProviderStarted", mapOf(
                    "niu_type" to event.niuType.name,
                    "network_connection_type" to event.connectivity.name)
                )
            }
            is UpdateProviderSuccess -> {
                repository.track("UpdateProviderSuccess", mapOf(
                    "niu_type" to event.niuType.name,
                    "network_connection_type" to event.connectivity.name)
                )
            }
            is UpdateProviderError -> {
                // Same two keys as UpdateProviderStarted and UpdateProviderSuccess, plus the
                // update provider error value.
                repository.track("UpdateProviderError", mapOf(
                    "niu_type" to event.niuType.name,
                    "network_connection_type" to event.connectivity.name,
                    "update_provider_error" to event.updateProviderError ))
            }
            is NIUConnectionStep -> {
                // The step count and the connectionDice value are both turned into strings. The
                // connectionDice value is sent under "duration".
                repository.track("NIUConnectionStepECP", mapOf(
                    "connection_step" to event.connectionStepCount.toString(),
                    "step_description" to event.connectionStepDescription,
                        "duration" to event.connectionDice.toString())
                )
            }

            is StartedToConnect -> {
                // Opens the CONNECT trace. NIUConnectionData adds the niu_type attribute to it,
                // and ConnectionEnded passes the same key to navigate.
                repository.traces.startTrace(AnalyticsEvents.CONNECT, null)
            }
            is NIUConnectionData -> {
                // NIU_LEGACY_WB and NIU_DELTA get no NIUandConnectionTypeECP event. For every NIU
                // type, though, the trace attribute below is still set.
                if (event.niuType !in listOf(NiuType.NIU_LEGACY_WB, NiuType.NIU_DELTA)) {
                   repository.track("NIUandConnectionTypeECP", mapOf(
                        "niu_type" to event.niuType.name,
                        "provisioning_connectivity_type" to event.connectivityType))
                }
                // Runs outside the if, so the CONNECT trace records niu_type even for the two
                // types whose event is skipped.
                repository.traces.setAttribute(AnalyticsEvents.CONNECT, "niu_type", event.niuType.name)
            }
            is ConnectionEnded -> {
                // Applies the same exclusion as NIUConnectionData. For NIU_LEGACY_WB or NIU_DELTA,
                // ConnectionEnded is tracked with null properties instead of a connection_duration
                // map.
                repository.track("ConnectionEnded", if (event.niuType !in listOf(NiuType.NIU_LEGACY_WB, NiuType.NIU_DELTA)) {
                    mapOf("connection_duration" to event.connectionDuration.toString())} else null)
                // Passes the CONNECT key, opened by StartedToConnect, to navigate after the event
                // is tracked.
                repository.traces.navigate(AnalyticsEvents.CONNECT)
            }
            is ConnectionError -> {
                // Sends the error's code together with the text returned by its message() call.
                repository.track("ConnectionError", mapOf(
                    "error_code" to event.error.errorCode,
                    "error" to event.error.message()
                ))
            }
            is CheckPermissions -> {
                repository.track("CheckPermissionsECP")
            }
            is SetFlowType -> {
                // Sets flow_type as an attribute on the PROVISIONING_FLOW trace by the flow type's
                // enum name and tracks no event.
                repository.traces.setAttribute(AnalyticsEvents.PROVISIONING_FLOW, "flow_type", event.flowType.name)
            }

            is MagicStart -> {
                // The guest-flow flag is sent as text. This call, and most of the intent, NIU and
                // user branches below, pass a trailing true flag.
                repository.track("Magic_Start", mapOf(
                    "APPLIANCE_MODEL" to event.data.model,
                    "APPLIANCE_CODE" to event.data.code,
                    "is_guest_user" to event.data.isGuestFlow.toString()),true)
            }
            is LowIntentStart -> {
                repository.track("LowIntent_Start", event.data.toIdentityMap(),true)
            }
            is MidIntentStart -> {
                // Map plus pair adds APPLIANCE_PNC to the identity map. If the identity map
                // already held that key, the pair's value replaces it.
                repository.track("MidIntent_Start", event.data.toIdentityMap() + ("APPLIANCE_PNC" to event.data.pnc),true)
            }
            is HighIntentStart -> {
                // HighIntent_Start and HighIntent_Completed pass no trailing flag, unlike the low
                // and mid intent starts.
                repository.track("HighIntent_Start", event.data.toAnalyticsMap())
            }
            is HighIntentCompleted -> {
                repository.track("HighIntent_Completed", event.data.toAnalyticsMap())
            }
            is HighIntentAborted -> {
                // Adds screen_identifier to the analytics map and passes the trailing true flag,
                // which the other high intent events do not.
                repository.track("HighIntent_Aborted", event.data.toAnalyticsMap() + ("screen_identifier" to  event.data.screenIdentifier),true)
            }
            is HighIntentError -> {
                // Each plus builds a new map, so error_code and error_message override any
                // same-named keys from toAnalyticsMap.
                repository.track("HighIntent_Error", event.data.toAnalyticsMap()
                    + ("error_code" to  event.data.errorCode)
                    + ("error_message" to event.data.errorMessage)
                )
            }
            is NiuStart -> repository.track("NIU_Start",  event.data.toNiuStartMap(),true)
            is NiuOnboarded -> repository.track("NIU_Onboarded",  event.data.toAnalyticsMap(),true)
            is NiuOnboardingFailure ->  repository.track("NIU_Onboarding_Failure", event.data.toIdentityMap(),true)
            is NiuEnrolled ->  repository.track("NIU_Enrolled",  event.data.toAnalyticsMap(),true)
            is NiuEnrolmentFailure -> repository.track("NIU_Enrolment_Failure", event.data.toIdentityMap(),true)
            is NiuReadyToUse -> repository.track("NIU_ReadyToUse", event.data.toAnalyticsMap(),true)
            is NiuReadyToUseFailure -> repository.track("NIU_ReadyToUse_Failure", event.data.toAnalyticsMap(),true)
            is NiuReadyToUseAborted -> repository.track("NIU_ReadyToUse_Aborted", event.data.toAnalyticsMap(),true)
            is UserHighIntentStart -> repository.trackEvent("HighIntent_Start", "User_", event.data.toAnalyticsMap(),true)
            is UserApplianceConnected -> repository.trackEvent("Appliance_Connected", "User_", event.data.toAnalyticsMap(),true)
            is UserApplianceReadyToUse -> repository.trackEvent("Appliance_Ready_To_Use", "User_", event.data.toAnalyticsMap(),true)
            is AppStartup -> repository.trackEvent("App_Startup", "User_", emptyMap(),true)
            is TermsUpdate -> {
                // Only SUCCESS takes the success path. Every other status, together with
                // event.detail, goes to the failure path.
                if (event.status == ConnectivityChange.SUCCESS) {
                    // The only branch that writes into the collector, so the flow this block
                    // drives yields a terms response instead of an analytics call.
                    TermsResponse.emitSuccess(collector, event.terms.withSuccess())
                } else {
                    // The status is passed as its toString text next to the detail.
                    TermsResponse.emitFailure(collector, event.terms.withStatus(event.status.toString(), event.detail))
                }
                return
            }
            is MissingAppliance -> {
                // Most properties come from the event's missing appliance data. The current user
                // and the device are read from the repository at the moment of tracking.
                val applianceData = event.missingApplianceData
                // If settings is null, Kotlin's toString on a null gives the text "null" for
                // user_id. A null deviceId becomes an empty string instead.
                repository.track("MissingAppliance",mapOf(
                    "appliance_id" to applianceData.applianceId,
                    "appliance_type" to applianceData.applianceType.toString(),
                    "appliance_created_at" to applianceData.createdAt.toString(),
                    "cache_created_at" to applianceData.cacheCreatedAt.toString(),
                    "user_id" to (repository.updateSource.value.cmd().settings?.userId.toString()),
                    "user_id_at_cache_creation" to applianceData.userIdAtCacheCreation,
                    "device_id" to (repository.deviceInfo.value.deviceId ?: "")
                ),true)
            }

            is MigrationAnalytics -> {
               // The event name is not fixed here; it comes from migrationEvent.message(), so one
               // branch can produce several event names.
               repository.track(event.migrationEvent.message(),
                   mapOf(
                   "APPLIANCE_PNC" to event.pnc,
                   "migration_type" to event.migrationType.name,
                   "current_version" to event.currentVersion,
                   "expected_version" to event.expectedVersion,
                   "APPLIANCE_MODEL" to (event.applianceModel?.modelName() ?: "")))
            }

            is ApplianceEvent -> repository.track(event.type.toEventName(),
                mapOf("APPLIANCE_PNC" to event.pnc)
            )
            is AJEnrollment -> repository.track("AJ_GTM3_Enrollment",
                mapOf("success" to event.success.toString()),
            )

            is OtaAfterRegistrationStarted -> repository.track("OTA_AfterRegistration",
                mapOf("APPLIANCE_PNC" to event.pnc))

            is OtaAfterRegistrationDuration -> repository.track("OTA_AfterRegistration",
                mapOf(
                    "APPLIANCE_PNC" to event.pnc,
                    "OTA_DURATION" to event.duration.toString())
            )

            is OtaAfterRegistrationError -> repository.track("OTA_AfterRegistration",
                mapOf("APPLIANCE_PNC" to event.pnc))

            is MissingUAR -> repository.track("Provisioning_UAR_missing",
                mapOf(
                    "APPLIANCE_PNC" to event.pnc,
                    "firmware_version" to (event.firmwareVersion ?: ""),
                    "country" to event.country,
                    "APPLIANCE_MODEL" to event.model))

            is ConnectedToWifiAp -> repository.track("ConnectedToWifiAP",
                mapOf(
                    "method" to event.method),
                true)

            is DropProvisioning -> {
                // The identity map plus screen_identifier is copied into a mutable map before
                // extras are added. Extras are applied last, so an extra with the same key
                // overwrites the base value.
                repository.track("DropProvisioning",((event.data.toIdentityMap() + ("screen_identifier" to event.data.screenIdentifier)).toMutableMap().apply {
                    // extras may be null, in which case the map keeps only the identity fields and
                    // screen_identifier.
                    val extra = event.extras
                    if (extra != null) {
                        // putAll copies every extra entry into the map built just above.
                        putAll(extra)
                    }}),true)
            }

            is SaveAppliance -> {
                // Copies the identity map into a mutable one and adds is_default_name as "true" or
                // "false".
                val map = event.data.toIdentityMap().toMutableMap().apply { put("is_default_name", event.isDefaultName.toString()) }
                // Sends that map with the trailing true flag.
                repository.track("SaveAppliance",map,true)
            }

            is OtaPermissionAccepted -> repository.track("OTAPermissionAccepted", overrideOptOut = true)
            is OtaPermissionDenied -> repository.track("OTAPermissionDenied", overrideOptOut = true)

            is FallbackStarted -> repository.track("FallbackStarted",mapOf("niu_type" to event.niuType),true)
            is FallbackSuccess -> repository.track("FallbackSuccess",mapOf("niu_type" to  event.niuType),true)

            is StartHotspotFlow -> repository.track("StartHotspotFlow",event.appliance.toAnalyticsMap() + ("old_firmware" to event.oldFirmware),true)
            is ConnectedViaHotspot -> repository.track("ConnectedViaHotspot",event.appliance.toAnalyticsMap() + (event.connection.toAnalyticsMap() + ("new_firmware" to event.newFirmware)),true)
            is HotspotFlowCompleted -> repository.track("HotspotFlowCompleted",event.appliance.toAnalyticsMap() + event.connection.toAnalyticsMap(),true)

            is BluetoothPairingFailed -> {
                    // The appliance model comes from the appliance's model() call, and the BLE
                    // platform is sent as it stands.
                    repository.track("BluetoothPairingFailed", mapOf(
                    "APPLIANCE_MODEL" to event.appliance.model(),
                    "ble_platform" to event.blePlatform), true)
            }

            is ShowNetworkList -> {
                // Tracked by name only, with overrideOptOut set to true.
                repository.track("ShowNetworkList", overrideOptOut = true)
            }
            is StartRouterScanner -> {
                // Tracked by name only, with overrideOptOut set to true, like the network list
                // event above.
                repository.track("StartRouterScanner", overrideOptOut = true)
            }
            is RouterPassScanned -> {
                // Sends the validation result as its enum name under
                // router_scanner_validation_result.
                repository.track("RouterPassScanned",
                    mapOf("router_scanner_validation_result" to event.routerPassScanValidationResult.name),
                    overrideOptOut = true)
            }
            is ReadCacheCrashed -> {
                // The crash's error message is sent as it stands, with overrideOptOut set to true.
                repository.track("ReadCacheCrashed", mapOf("error_message" to event.errorMessage), overrideOptOut = true)
            }
            is EnrollmentResult -> {
                // The event name RegisteredWithAgent differs from the action's name. A null
                // detailed error message is sent as an empty string, and success is sent as text.
                repository.track(
                    "RegisteredWithAgent",
                    mapOf(
                        "registration_success" to event.registrationSuccess.toString(),
                        "appliance_id" to event.applianceId,
                        "detailed_error_message" to (event.detailedErrorMessage ?: "")),
                    overrideOptOut = true)
            }

            else -> {}
        }
    }

}
