/*
 * After the base provisioning flow has run, this class turns the setup outcome into follow-up
 * steps that it emits to a step collector. `handle` builds a dispatcher that first forwards the
 * inherited flow and then calls `runStateAction`, which reports the state and branches on the
 * outcome's ordinal. Every branch except the fallback first calls `updateRetryCache`. That method
 * upserts one `ClosedProvisioning` record, keyed by category and model, into the list held by
 * `RetryProvisioningStore` and writes the list back. The branches then either emit a close request
 * for a connected appliance or navigate with `NiuNavigate`, and `handleErrors` may also emit an
 * error report and a retry.
 */
package app.appliance4

import app.appliance.model.ApplianceType
import app.appliance.model2.ApplianceState
import app.setup2.DurationSpec
import app.appliance.model2.NiuNavigate
import app.appliance.model2.SetupComplete
import app.appliance.state.applianceIdentity
import app.appliance.state.needsLongTimeout
import app.appliance.state.device
import app.appliance.state.supportsRetry
import app.zallemex.SuspendDispatcher
import app.ui10.CacheHelper.putCached as writeCache
import app.collections.replaceWhere
import org.koin.core.component.KoinComponent as Deserializer
import org.koin.core.component.get
import app.ocp.CallType
import app.connectivity.ConnectionState
import app.connectivity.OnboardedAJAppliance
import app.connectivity.RetryProvisioningStore
import app.delta.DeltaNiuDoneRequest
import app.delta.NonFatalDeltaError
import ecp.EcpCloseRequest
import app.error2.OcpCloseRequest
import app.errors2.NonFatalError
import app.events.SetupEventReporter
import app.flow.ActionChannel
import app.flow.StepCollector
import app.onboarding.action.OnboardingCommand
import app.appliance29.AddAppliance2 as AddAppliance
import app.appliance29.OcpRequest as DeltaCloseRequest
import app.provisioning.redux.ClosedProvisioning
import app.provisioning.redux.ClosedProvisions
import app.provisioning5.ProvisioningCoordinator
import app.report.ProvisioningErrorReport
import app.retry.RetryOnboarding
import app.setup.SetupStep as ApplianceSetupScreen
import pnc.PncRetrievalIdentity
import kotlinx.datetime.TimeZone
import kotlinx.datetime.Clock
import kotlinx.datetime.toLocalDateTime

class ProvisioningRetryHandler :
    ProvisioningCoordinator(),
    Deserializer {
    /**
     * Resolved from Koin only on first access, which happens inside `updateRetryCache`; the
     * synchronized mode means concurrent first calls share one instance.
     */
    private val retryProvisioningStore: RetryProvisioningStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<RetryProvisioningStore>()
    }

    /**
     * Emits exactly one branch of follow-up steps per call, after the state has been reported.
     */
    suspend fun runStateAction(
        flowCollector: StepCollector,
        applianceState: ApplianceState,
    ) {
        SetupEventReporter.report(flowCollector, applianceState)
        val screenFlowState = applianceState.screenFlowState
        // Branches on the ordinal of the setup outcome
        when (screenFlowState.outcome.ordinal) {
            // `handleErrors` writes the retry cache itself, so this branch does not call
            // `updateRetryCache` again.
            2 -> {
                handleErrors(flowCollector, applianceState)
            }
            1 -> {
                val networkState = applianceState.networkState
                // The cache is written before anything is emitted, so it is stored even if the
                // collector stops early.
                updateRetryCache(applianceState)

                val appliance = applianceState.device.link.appliance
                // A null appliance makes the safe call yield null, which is not `CONNECTED`, so it
                // falls to navigation. The Delta close is sent only once: after `deltaCompleted`
                // is set, this branch navigates directly.
                if (appliance?.connectionState == ConnectionState.CONNECTED && !networkState.deltaCompleted) {
                    flowCollector.emit(
                        DeltaCloseRequest(
                            applianceState.screenFlowState.applianceId,
                            CallType.DELTA_NIU_DONE,
                            DeltaNiuDoneRequest(),
                        ),
                    )
                } else {
                    flowCollector.emit(NiuNavigate)
                }
            }
            3 -> {
                closeOnDisconnect(flowCollector, applianceState)
            }
            else -> {
                // Unlisted ordinals neither touch the retry cache nor send any close request.
                flowCollector.emit(NiuNavigate)
            }
        }
    }

    /**
     * Reports fatal errors, may request a retry, then finishes setup and either closes the
     * connected appliance or navigates.
     */
    suspend fun handleErrors(
        flowCollector: StepCollector,
        applianceState: ApplianceState,
    ) {
        // Non-fatal errors are dropped here. A state holding only non-fatal errors therefore sends
        // no report or retry but still reaches `SetupComplete`.
        val errors =
            applianceState.screenFlowState.errors
                .filter { it !is NonFatalDeltaError && it !is NonFatalError }

        updateRetryCache(applianceState)
        if (!errors.isEmpty()) {
            val device = applianceState.device
            val applianceIdentity = device.applianceIdentity()
            val str =
                applianceIdentity?.applianceId()
                    ?: "MajorAppliancesApplianceIdentifier"
            val str2 = applianceIdentity?.model ?: ""
            val applianceType = applianceIdentity?.type ?: ApplianceType.Unsupported
            // Only the first remaining error's code goes into the report, and the retry check uses
            // the same code.
            val str3 = errors.first().errorCode
            val screenFlowState = applianceState.screenFlowState
            val networkState = applianceState.networkState
            val appliance = device.link.appliance
            // The report is stamped with the current instant converted to local time in the
            // device's default time zone.
            flowCollector.emit(
                AddAppliance(
                    ProvisioningErrorReport(
                        str,
                        str2,
                        applianceType,
                        networkState.model,
                        str3,
                        networkState.networkInfo,
                        screenFlowState.history,
                        false,
                        appliance?.deviceId,
                        appliance?.module,
                        screenFlowState.outcome,
                        screenFlowState.source,
                        Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
                    ),
                ),
            )
            if (applianceState.supportsRetry()) {
                val errorCode = errors.first().errorCode
                if (errorCode == "AJ005" || errorCode == "AJ0041" || errorCode == "AJ004") {
                    val retryCount = applianceState.networkState.retryCount
                    // Retries are emitted only for stored counts 0 and 1. For example, a count of
                    // 2 with code `AJ004` sends the report but no `RetryOnboarding`.
                    if (retryCount < 2) {
                        // A missing appliance or module gives an empty module name rather than
                        // skipping the retry.
                        val moduleName = applianceState.device.link.appliance?.module?.name ?: ""
                        val retryApplianceId =
                            applianceState.device.applianceIdentity()?.applianceId()
                                ?: "MajorAppliancesApplianceIdentifier"
                        flowCollector.emit(
                            RetryOnboarding(OnboardedAJAppliance(retryApplianceId, moduleName, retryCount)),
                        )
                    }
                }
            }
        }
        // Emitted whether or not any fatal errors were found.
        flowCollector.emit(SetupComplete)

        // On this path navigation replaces the close request; a connected appliance gets the ECP
        // close and no `NiuNavigate` here.
        if (applianceState.device.link.appliance?.connectionState != ConnectionState.CONNECTED) {
            flowCollector.emit(NiuNavigate)
            return
        }
        flowCollector.emit(
            DeltaCloseRequest(
                applianceState.screenFlowState.applianceId,
                CallType.ECP_NIU_CLOSE,
                EcpCloseRequest(),
                if (applianceState.needsLongTimeout()) DurationSpec.Long30s else DurationSpec.Default10s,
            ),
        )
    }

    /**
     * Sends the OCP close only to a connected appliance, then always navigates.
     */
    suspend fun closeOnDisconnect(
        flowCollector: StepCollector,
        applianceState: ApplianceState,
    ) {
        updateRetryCache(applianceState)
        val appliance = applianceState.device.link.appliance
        // A null appliance compares null with `CONNECTED`, which is false, so no close request is
        // sent.
        if ((if (appliance != null) appliance.connectionState else null) == ConnectionState.CONNECTED) {
            flowCollector.emit(
                DeltaCloseRequest(
                    applianceState.screenFlowState.applianceId,
                    CallType.OCP_NIU_CLOSE,
                    OcpCloseRequest(),
                    DurationSpec.Default10s,
                ),
            )
        }
        flowCollector.emit(NiuNavigate)
    }

    /**
     * Builds a `ClosedProvisioning` record from the current state and upserts it into the stored
     * list.
     */
    fun updateRetryCache(applianceState: ApplianceState) {
        val setupStep = ApplianceSetupScreen.S9_CODE_SCANNER
        val screenType = ApplianceSetupScreen.LOCATE_QR_CODE
        val networkState = applianceState.networkState
        val hasClosedProvisioning = applianceState.provisioningInfo != null
        val screenFlowState = applianceState.screenFlowState
        val visitedScreens = screenFlowState.visitedScreens

        // True when the QR code location screen was never shown
        val qrCodeSkipped =
            if (!hasClosedProvisioning) {
                // Without provisioning info, the flag depends only on whether the locate-QR screen
                // appears in the visited list.
                visitedScreens.none { it.screen() == screenType }
            } else {
                // With provisioning info, the flag also requires `showLocateQrCodeScreen` to be
                // true. Info that hides that screen therefore yields false even though the screen
                // was never visited.
                applianceState.provisioningInfo?.showLocateQrCodeScreen == true &&
                    visitedScreens.none { it.screen() == screenType }
            }
        // Any one of three sources makes this true: a visited scanner screen, the scanner as the
        // current screen, or info reporting a QR code.
        val scannerUsed =
            visitedScreens.any { it.screen() == setupStep } ||
                screenFlowState.currentScreen.screen() == setupStep ||
                applianceState.provisioningInfo?.hasQrCode == true

        val cache = retryProvisioningStore

        val closedProvisioning =
            ClosedProvisioning(
                networkState.category,
                networkState.model,
                screenFlowState.permissionsWereAccepted,
                networkState.manualSetup,
                qrCodeSkipped,
                scannerUsed,
                applianceState.provisioningInfo?.pncRetrievalIdentity?.let { PncRetrievalIdentity(it.pnc, it.elc, it.sn) },
            )
        // Replaces the entry for the same appliance or appends a new one
        val closedProvisions =
            if (cache.closedProvisions.items
                    .any {
                        // The match key is the category and model pair only. With stored entries
                        // (A,m1) and (A,m2), a new (A,m2) record replaces the second and the list
                        // keeps two items, while (B,m1) is appended, making three.
                        it.category == closedProvisioning.category && it.model == closedProvisioning.model
                    }
            ) {
                cache.closedProvisions.items.replaceWhere(closedProvisioning) {
                    it.category == closedProvisioning.category && it.model == closedProvisioning.model
                }
            } else {
                // A record with a new key goes at the end of the list, so existing items keep
                // their order.
                cache.closedProvisions.items + closedProvisioning
            }
        // The whole list is written under one fixed key, not just the changed record, and the
        // `ClosedProvisions` class is passed alongside it.
        writeCache(
            cache.storage,
            cache.format,
            "RETRY_PROVISIONING_CACHE_KEY",
            ClosedProvisions(closedProvisions),
            ClosedProvisions::class,
        )
    }

    /**
     * The returned dispatcher does no work until it is run, and it uses the `applianceState` given
     * here for both stages.
     */
    suspend fun handle(
        onboarding: OnboardingCommand,
        channel: ActionChannel,
        applianceState: ApplianceState,
    ): SuspendDispatcher =
        SuspendDispatcher {
            // The inherited flow is collected to completion first, so its steps always come before
            // the state-action steps.
            super.createFlow(onboarding, channel, applianceState).collect(this)
            runStateAction(this, applianceState)
        }
}
