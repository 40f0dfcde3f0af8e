/*
 * Runs one step of the firmware update flow for the appliance in the shared setup state, chosen by
 * the type of the action it was built with. Most steps either emit the next action or hand the
 * collector to the pairing processor for signing, update checks and the timer, so one invocation
 * leads to the next. Requests to the appliance are emitted as ApplianceRequest values on the
 * DELTA_NIU_OTA call type, addressed with the flow's appliance id. A failure cancels the OTA
 * timeout and is reported only in the two-step onboarding flow.
 */
package app.firmware

import app.wellbeing.reducer.Action2
import app.connectivity.ApplianceRequest
import app.niu.OTAGetRequest
import app.niu.OTASetRequest as OtaSetRequest
import app.niu.OtaTrigger
import app.onboarding.OnboardingType
import app.onboarding.action.OnboardingCommand2 as OnboardingCommand
import app.ota.ApplyToken
import app.ota.CheckFirmwareUpdate
import app.ota.FetchSignedToken
import app.ota.FirmwareUpdateAvailable
import app.ota.LaunchFirmwareDownload
import app.ota.OtaFailed
import app.ota.RefreshSignedToken
import app.ota.RequestOtaStatus
import app.ota.SetFirmwareUrl
import app.setup2.SetupState
import app.ota.StartOtaTimer
import app.ota.StartOtaUpdate
import app.pairing.PairingProcessor
import app.report.OtaErrorReporter
import app.ocp.CallType
import app.provisioning5.TimeoutController
import kotlinx.coroutines.flow.FlowCollector

class OtaUpdateHandler(
    private val action: Action2,
    private val repository: PairingProcessor,
    private val otaState: SetupState
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val applianceId = otaState.flow.applianceId
        val provisioning = otaState.provisioning

        when (action) {
            is StartOtaUpdate -> {
                val spec = provisioning.appliance.spec

                // Without an OTA trigger a signed token is fetched first
                if (spec != null && spec.otaTrigger == null) {
                    collector.emit(FetchSignedToken)
                } else {
                    // A null spec also lands here; keyType is then null and nothing is emitted.
                    // For example, a spec with an OTA trigger, a key type and a sign URL emits
                    // CheckFirmwareUpdate with that URL and key. If either the key type or the
                    // sign URL is missing, the step emits nothing.
                    val keyType = spec?.keyType
                    if (keyType != null) {
                        val signUrl = spec?.signing?.signUrl()
                        if (signUrl != null) {
                            collector.emit(CheckFirmwareUpdate(signUrl, keyType))
                        }
                    }
                }
            }

            is FetchSignedToken,
            is RefreshSignedToken -> {
                // Fetching and refreshing share one path; ApplyToken below sends the same sign
                // request.
                repository.sendSignRequest(collector, otaState)
            }

            is CheckFirmwareUpdate -> {
                repository.checkFirmwareUpdate(collector, action)
            }

            is FirmwareUpdateAvailable -> {
                collector.emit(LaunchFirmwareDownload(action.firmware))
            }

            is LaunchFirmwareDownload -> {
                val targetMod = provisioning.appliance.spec?.otaTrigger

                // Only a TARGET trigger acts here; any other trigger or a missing spec emits
                // nothing from this step.
                when (targetMod) {
                    OtaTrigger.TARGET -> {
                        val firmwareUrl = action.firmware.url
                        if (firmwareUrl == null) {
                            // A TARGET trigger without a firmware URL fails the update instead of
                            // sending a request.
                            collector.emit(OtaFailed("No URL Found for Local Triggered OTA"))
                        } else {
                            collector.emit(SetFirmwareUrl(firmwareUrl))
                        }
                    }
                    else -> {}
                }
            }

            is RequestOtaStatus -> {
                val request = ApplianceRequest(
                    applianceId,
                    CallType.DELTA_NIU_OTA,
                    OTAGetRequest()
                )
                collector.emit(request)
            }

            is SetFirmwareUrl -> {
                val requestMessage = ApplianceRequest(
                    applianceId,
                    CallType.DELTA_NIU_OTA,
                    OtaSetRequest(action.url)
                )
                collector.emit(requestMessage)
            }

            is ApplyToken -> {
                repository.sendSignRequest(collector, otaState)
            }

            is StartOtaTimer -> {
                repository.startOtaTimer(collector, otaState)
            }

            is OtaFailed -> {
                val message = action.message

                // The timeout is cancelled for every flow type, before the type check.
                TimeoutController.getInstance().cancel("otaTimerIdentifier")

                // Failures are only reported for the two-step flow
                when (otaState.flow.type) {
                    OnboardingType.TWO_STEP -> {
                        OtaErrorReporter.report(collector, otaState, OnboardingCommand("DELTA120", 8, "OTA_FAILED", message))
                    }
                    else -> {}
                }
            }
        }
    }
}
