/*
 * After a half-second pause, sends a START execute command to one oven cavity and, on success,
 * restarts the viewModel's refresh job. Its type, a suspending function of a CoroutineScope, lets
 * it stand where such a block is expected. The work runs inside with on the viewModel's
 * settingsUseCase, which is where api and analytics are looked up. It builds several expanded-view
 * analytics events but tracks only the turn-on one. A ProbeResultSuccess waits on
 * connectionMonitor and then swaps collectionJob for a new ApplianceRefresher run, a
 * FailureOutcome posts a localized snackbar text, and busyState is set to false once the result
 * has been handled.
 */
package app.appliance21

import androidx.lifecycle.viewModelScope
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import appliance.oven.ProgramField
import app.analytics.AnalyticsEvent
import app.api.Keys
import app.appliance17.ControlCommand
import app.connectivity2.TrackingEventType
import app.connectivity2.getString
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import app.ui10.RequestSender
import app.ui10.addApplianceModel
import app.ui10.addProgram
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class TurnOnCoroutine(
    private val viewModel: ApplianceViewModel,
    private val appliance: OvenStatus,
    private val position: OvenCavity,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNUSED_VARIABLE")
    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so cancelling during this pause skips both the tracking and the
        // command.
        delay(500L)
        val repository = viewModel.settingsUseCase
        with(repository) {
            val cavity = position.position
            val applianceId = appliance.id
            val program = appliance.cavityPosition(cavity).program.title.toString()
            val temperature = appliance.cavityPosition(cavity).targetTemperature.value().toString()
            // The profile code becomes the event-name suffix; a code of OV1 gives
            // Remote_ExpandedView_TurnOn_OV1.
            val profileCode = appliance.deviceInfo().profile().code
            // The turn-on event carries both the appliance model and the current program title of
            // this cavity.
            val turnOnEvent = AnalyticsEvent("Remote_ExpandedView_TurnOn_$profileCode")
            turnOnEvent.addApplianceModel(appliance)
            turnOnEvent.addProgram(program)
            // The other expanded-view events are built as well, but only the turn-on event is sent.
            val turnOffEvent = Triple(
                "Remote_ExpandedView_TurnOff_$profileCode",
                TrackingEventType.Event,
                emptyMap<String, String>() + mapOf("APPLIANCE_PNC" to appliance.pnc(), "APPLIANCE_MODEL" to (appliance.calneTec()?.model ?: "")),
            )
            val timerSaveEvent = Triple(
                "Remote_ExpandedView_TimerSave_$profileCode",
                TrackingEventType.Event,
                emptyMap<String, String>() + mapOf("APPLIANCE_PNC" to appliance.pnc(), "APPLIANCE_MODEL" to (appliance.calneTec()?.model ?: "")),
            )
            val temperatureSaveEvent = Triple(
                "Remote_ExpandedView_TemperatureSave_$profileCode",
                TrackingEventType.Event,
                emptyMap<String, String>() + mapOf("APPLIANCE_PNC" to appliance.pnc(), "APPLIANCE_MODEL" to (appliance.calneTec()?.model ?: "")),
            )
            val calleTecSaveEvent = Triple(
                "Remote_ExpandedView_CalleTecSave_$profileCode",
                TrackingEventType.Event,
                (emptyMap<String, String>() + mapOf("APPLIANCE_PNC" to appliance.pnc(), "APPLIANCE_MODEL" to (appliance.calneTec()?.model ?: "")))
                    .plus(mapOf("Temperature" to temperature)),
            )
            val programSaveEvent = AnalyticsEvent("Remote_ExpandedView_ProgramSave_$profileCode")
            programSaveEvent.addApplianceModel(appliance)
            programSaveEvent.addProgram(program)
            val norteRexEvent = Triple(
                "Remote_ExpandedView_NorteRex_$profileCode",
                TrackingEventType.Event,
                emptyMap<String, String>() + mapOf("APPLIANCE_PNC" to appliance.pnc(), "APPLIANCE_MODEL" to (appliance.calneTec()?.model ?: "")),
            )
            val firstExtraEvent = TrackingEventType.Event to
                (emptyMap<String, String>() + mapOf("APPLIANCE_PNC" to appliance.pnc(), "APPLIANCE_MODEL" to (appliance.calneTec()?.model ?: "")))
            val secondExtraEvent = TrackingEventType.Event to
                (emptyMap<String, String>() + mapOf("APPLIANCE_PNC" to appliance.pnc(), "APPLIANCE_MODEL" to (appliance.calneTec()?.model ?: "")))
            val thirdExtraEvent = TrackingEventType.Event to
                (emptyMap<String, String>() + mapOf("APPLIANCE_PNC" to appliance.pnc(), "APPLIANCE_MODEL" to (appliance.calneTec()?.model ?: "")))
            // Tracking happens before the command is sent, so the event is logged even when the
            // start fails.
            analytics.track(turnOnEvent)
            val commandResult = RequestSender.sendCommand(
                api, applianceId,
                arrayOf(ControlCommand(ProgramField.EXECUTE_COMMAND.formatForCavity(cavity), "START")),
                cavity = cavity,
                market = appliance.market,
            )
            // A result that is neither type matches no branch and goes straight to clearing the
            // busy flag.
            when(commandResult) {
                is ProbeResultSuccess -> {
                    // busyState stays true while this suspends, and the refresher is not started
                    // until awaitConnection returns.
                    viewModel.connectionMonitor.awaitConnection(applianceId)
                    // The previous job is cancelled first so that collectionJob only ever refers
                    // to the newest refresher; a null job is skipped by the safe call.
                    viewModel.collectionJob?.cancel()
                    // The refresher is launched in viewModelScope, so its lifetime follows the
                    // view model rather than the coroutine running this code.
                    viewModel.collectionJob = viewModel.viewModelScope.launch { ApplianceRefresher(viewModel, appliance, position)() }
                }
                is FailureOutcome -> viewModel.navigationHandler?.send(Keys.keyOf("Snackbar_TurnOn_Failed").getString())
            }
            // This runs after either branch, so the busy flag is released whatever the outcome.
            viewModel.busyState.value = false
        }
    }
}
