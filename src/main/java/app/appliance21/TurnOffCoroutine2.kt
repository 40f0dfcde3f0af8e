/*
 * After a half-second pause, sends a STOPRESET execute command to one oven cavity and reports a
 * failure to the user. It reads the cavity's program title, target temperature and the device
 * profile code from the status and builds several expanded-view analytics events, tracking only
 * the turn-off one. The work runs inside with on the viewModel's notificationUseCase, which is
 * where api and analytics are looked up. A FailureOutcome posts a localized snackbar text through
 * navigationHandler, and busyState is set to false once sendCommand has returned.
 */
package app.appliance21

import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import appliance.oven.ProgramField
import app.analytics.AnalyticsEvent
import app.api.Keys
import app.appliance17.ControlCommand
import app.connectivity2.TrackingEventType
import app.connectivity2.getString
import app.support.FailureOutcome
import app.ui10.RequestSender
import app.ui10.addApplianceModel
import app.ui10.addProgram
import kotlinx.coroutines.delay

internal class TurnOffCoroutine2(
    private val viewModel: ApplianceViewModel,
    private val appliance: OvenStatus,
    private val position: OvenCavity,
) {
    @Suppress("UNUSED_VARIABLE")
    suspend operator fun invoke() {
        // delay is cancellable, so cancelling during this pause skips both the tracking and the
        // command.
        delay(500L)
        val repository = viewModel.notificationUseCase
        with(repository) {
            // The same cavity value names the command field and is passed as the cavity argument,
            // so both point at one cavity.
            val cavity = position.position
            val applianceId = appliance.id
            val program = appliance.cavityPosition(cavity).program.title.toString()
            val temperature = appliance.cavityPosition(cavity).targetTemperature.value().toString()
            // The profile code becomes the event-name suffix; a code of OV1 gives
            // Remote_ExpandedView_TurnOff_OV1.
            val profileCode = appliance.deviceInfo().profile().code
            // The other expanded-view events are built as well, but only the turn-off event is sent.
            val turnOnEvent = AnalyticsEvent("Remote_ExpandedView_TurnOn_$profileCode")
            turnOnEvent.addApplianceModel(appliance); turnOnEvent.addProgram(program)
            val turnOffEvent = AnalyticsEvent("Remote_ExpandedView_TurnOff_$profileCode")
            turnOffEvent.addApplianceModel(appliance)
            // APPLIANCE_MODEL falls back to an empty string when calneTec() returns null, so the
            // map always holds exactly these two entries.
            val timerSaveEvent = Triple("Remote_ExpandedView_TimerSave_$profileCode", TrackingEventType.Event, emptyMap<String, String>() + mapOf("APPLIANCE_PNC" to appliance.pnc(), "APPLIANCE_MODEL" to (appliance.calneTec()?.model ?: "")))
            val temperatureSaveEvent = Triple("Remote_ExpandedView_TemperatureSave_$profileCode", TrackingEventType.Event, emptyMap<String, String>() + mapOf("APPLIANCE_PNC" to appliance.pnc(), "APPLIANCE_MODEL" to (appliance.calneTec()?.model ?: "")))
            // This map holds three entries, with the cavity's target temperature text added to the
            // two shared ones.
            val calleTecSaveEvent = Triple("Remote_ExpandedView_CalleTecSave_$profileCode", TrackingEventType.Event, (emptyMap<String, String>() + mapOf("APPLIANCE_PNC" to appliance.pnc(), "APPLIANCE_MODEL" to (appliance.calneTec()?.model ?: ""))).plus(mapOf("Temperature" to temperature)))
            val programSaveEvent = AnalyticsEvent("Remote_ExpandedView_ProgramSave_$profileCode")
            programSaveEvent.addApplianceModel(appliance); programSaveEvent.addProgram(program)
            val norteRexEvent = Triple("Remote_ExpandedView_NorteRex_$profileCode", TrackingEventType.Event, emptyMap<String, String>() + mapOf("APPLIANCE_PNC" to appliance.pnc(), "APPLIANCE_MODEL" to (appliance.calneTec()?.model ?: "")))
            val firstExtraEvent = TrackingEventType.Event to (emptyMap<String, String>() + mapOf("APPLIANCE_PNC" to appliance.pnc(), "APPLIANCE_MODEL" to (appliance.calneTec()?.model ?: "")))
            val secondExtraEvent = TrackingEventType.Event to (emptyMap<String, String>() + mapOf("APPLIANCE_PNC" to appliance.pnc(), "APPLIANCE_MODEL" to (appliance.calneTec()?.model ?: "")))
            val thirdExtraEvent = TrackingEventType.Event to (emptyMap<String, String>() + mapOf("APPLIANCE_PNC" to appliance.pnc(), "APPLIANCE_MODEL" to (appliance.calneTec()?.model ?: "")))
            // Tracking happens before the command is sent, so the event is logged even when the
            // command later fails.
            analytics.track(turnOffEvent)
            // formatForCavity builds this cavity's execute-command field name, and STOPRESET is
            // sent as its value.
            val commandResult = RequestSender.sendCommand(
                api, applianceId,
                arrayOf(ControlCommand(ProgramField.EXECUTE_COMMAND.formatForCavity(cavity), "STOPRESET")),
                cavity = cavity,
                market = appliance.market,
            )
            // Only a FailureOutcome produces a message; any other result passes without user
            // feedback.
            if (commandResult is FailureOutcome) {
                // With a null navigationHandler the failure text is not shown anywhere.
                viewModel.navigationHandler?.send(Keys.keyOf("Snackbar_TurnOff_Failed").getString())
            }
            // This is reached on success and failure alike, so the busy flag is released either
            // way.
            viewModel.busyState.value = false
        }
    }
}
