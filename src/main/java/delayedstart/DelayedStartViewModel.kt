/*
 * Holds the delayed-start screen state for one appliance and sends the chosen start delay to it.
 * On creation it collects appliance status for the applianceId argument and turns each status into
 * a view state. That step builds the hour and minute wheel data only once from the device model
 * and preselects any start time already on the cavity. getDelaySeconds turns the selected hour and
 * minute into seconds from now. reload sends that value as a START_TIME command, then requests
 * navigation on success or shows an error message on failure.
 */
package delayedstart

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.api.Keys
import app.appliance17.ControlCommand
import app.checkout.models.ApplianceLookup
import app.checkout.models.RouterHelper
import app.checkout.models.SuggestionSource
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import app.cooking.status.DelayTimeText
import app.handlers.DispatchAction
import app.navigation6.LambdaDispatcher2 as LambdaDispatcher
import app.screens2.SettingsScreens3
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import app.ui10.RequestSender
import appliance.oven.CavityPosition
import appliance.oven.CookModeCompanion
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import appliance.oven.ProgramField
import co.DeviceModel
import co.hourOptions
import co.minuteOptions
import wheelpicker.WheelPickerData

internal class DelayedStartViewModel(savedState: SavedStateHandle) : DelayStartViewModel() {
    private val repository: LabelResolver = SettingsScreens3.getKoin().get()
    private val clock: TimeFormatter = SettingsScreens3.getKoin().get()

    /**
     * Option lists stay null until buildViewState first fills them; the indices select entries in
     * them and start at 0.
     */
    var hours: List<Int>? = null
    var minutes: List<Int>? = null
    var hourIndex = 0
    var minuteIndex = 0

    val viewState: MutableState<DelayedStartViewState> =
        mutableStateOf(DelayedStartViewState(false, false, null, null, ""))

    override fun currentViewState(): DelayedStartViewState = viewState.value

    private val handle = savedState.get<String>("applianceId")
    private val cavityArg: String? = savedState.get("cavityId")
    private val dataSource: ApplianceLookup = SettingsScreens3.getKoin().get()
    val settingsSource: RouterHelper = SettingsScreens3.getKoin().get()
    private val commandService: SuggestionSource = SettingsScreens3.getKoin().get()
    val timeFormatter: DelayTimeText = SettingsScreens3.getKoin().get()

    init {
        viewModelScope.launch {
            // Without an applianceId nothing loads, and progress stays false.
            val id = handle ?: return@launch
            // Progress stays true until buildViewState or showMessage resets it.
            viewState.value = currentViewState().copy(progress = true)
            dataSource.getAppliance(id).catch { e ->
                showMessage(e.message)
            }.collect { status ->
                viewState.value = buildViewState(status, settingsSource.current?.model)
            }
        }
    }

    fun showMessage(message: String?) {
        // A null message becomes an empty string, and the error is flagged for processing with a
        // resolved Ok label as its action.
        messageState.value = currentMessage().copy(
            needsProcessing = true,
            isError = true,
            message = message.orEmpty(),
            actionLabel = repository.getString(Keys.keyOf("Ok_Button"))
        )
        viewState.value = currentViewState().copy(progress = false)
    }

    private fun formatTwoDigits(value: Int): String = "%02d".format(value)

    /**
     * Counts seconds from now until the selected time of day. For example, a selection of 26:30 at
     * 23:00 gives 95400 - 82800 = 12600. A time already past gives 0 instead of a negative delay,
     * and so does having no options yet, since h and m fall back to 0.
     */
    fun getDelaySeconds(): Int {
        val h = hours?.get(hourIndex) ?: 0
        val m = minutes?.get(minuteIndex) ?: 0
        val totalSeconds = (h * 3600L + m * 60L).toInt()
        val nowSeconds = (clock.minutesSinceMidnight() * 60L).toInt()
        val diff = totalSeconds - nowSeconds
        return if (diff < 0) 0 else diff
    }

    fun buildViewState(status: OvenStatus?, model: DeviceModel?): DelayedStartViewState {
        // Without a status or a model the result is an empty state that is not loading.
        if (status == null || model == null) {
            return DelayedStartViewState(progress = false, isStartTimeDifferent = false, hours = null, minutes = null, startAtText = "")
        }
        val cav: OvenCavity = status.getDefaultCavity()
        // Time of day at which the program would start, wrapped to one day
        val startSeconds = (clock.minutesSinceMidnight() * 60L + cav.startTime).toInt()
        // For example, at 22:00 (79200 s) with a startTime of 10800, startSeconds is 90000, which
        // wraps to 3600, so hourPart is 1 and minutePart is 0.
        val displaySeconds = if (startSeconds >= 24 * 3600) startSeconds % (24 * 3600) else startSeconds
        val hourPart = displaySeconds / 3600
        val minutePart = (displaySeconds % 3600) / 60

        // Wheel data is built only when neither the field nor the current state holds it; later
        // status updates reuse the existing wheel data.
        val hourText = if (hours == null && currentViewState().hours == null) {
            val optionsFromModel = model.hourOptions().map { it.value }
            hours = optionsFromModel
            // Hours of the next day are listed as 24 and above
            if (cav.hasStartTime()) {
                // The same-day hour is preferred, then the entry hourPart + 24, and index 0 is
                // used if neither is listed.
                hourIndex = if (hours?.contains(hourPart) == true) hours?.indexOf(hourPart) ?: 0
                    else if (hours?.contains(hourPart + 24) == true) hours?.indexOf(hourPart + 24) ?: 0
                    else 0
            }
            // Next-day values are shown as clock hours, so 25 is displayed as "01".
            val display = hours?.get(hourIndex)?.let { formatTwoDigits(if (it >= 24) it - 24 else it) }.orEmpty()
            WheelPickerData(
                value = display,
                options = hours?.map { if (it >= 24) it - 24 else it }?.map { formatTwoDigits(it) } ?: emptyList(),
                enableOptions = emptyList(),
                onValueSelected = LambdaDispatcher(this, cav, model, 1)
            )
        } else currentViewState().hours

        val minuteText = if (minutes == null && currentViewState().minutes == null) {
            // Minute options depend on the hour value at hourIndex, which is read again from
            // model.hourOptions().
            val minutesFromModel = model.minuteOptions(model.hourOptions()[hourIndex])
            minutes = minutesFromModel
            if (cav.hasStartTime()) {
                // indexOf returns -1 when the minute is not an option; the first option is then
                // selected.
                minuteIndex = minutes?.indexOf(minutePart)?.takeIf { it >= 0 } ?: 0
            }
            WheelPickerData(
                value = minutes?.get(minuteIndex)?.let { formatTwoDigits(it) }.orEmpty(),
                options = minutes?.map { formatTwoDigits(it) } ?: emptyList(),
                enableOptions = emptyList(),
                onValueSelected = DispatchAction(5, this, cav)
            )
        } else currentViewState().minutes

        // A start time already on the cavity is shown as it is; otherwise the delay implied by the
        // wheels is shown.
        val displayTotalSeconds = if (cav.hasStartTime()) cav.startTime else getDelaySeconds()
        val startText = timeFormatter.formatStartDelay(displayTotalSeconds, showCountDown = true)

        return DelayedStartViewState(
            progress = false,
            isStartTimeDifferent = cav.startTime != displayTotalSeconds,
            hours = hourText,
            minutes = minuteText,
            startAtText = startText
        )
    }

    /**
     * Sends the delay computed from the current wheel selection; on success progress is left true
     * and only navigation is requested.
     */
    override fun reload(): Job = viewModelScope.launch {
        val id = handle ?: return@launch
        viewState.value = currentViewState().copy(progress = true)
        val position: CavityPosition = CookModeCompanion.fromName(cavityArg)
        val delay = getDelaySeconds()
        when (val outcome = RequestSender.send(
            source = commandService.getSource(),
            applianceId = id,
            commands = arrayOf(
                ControlCommand(ProgramField.START_TIME.formatForCavity(position), delay)
            ),
            cavityPosition = position
        )) {
            is ProbeResultSuccess -> navigationState.value = currentNavigation().copy(needsProcessing = true)
            is FailureOutcome -> showMessage(outcome.error.message)
        }
    }
}
