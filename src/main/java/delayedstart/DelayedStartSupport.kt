package delayedstart

import app.cooking.status.DelayTimeText
import app.device.TimeFormatter
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import outcome.Outcome
import co.DeviceModel

/** Minutes since the local midnight of today (TimeFormatter's own count). */
internal fun TimeFormatter.minutesSinceMidnight(): Int = TimeFormatter.minutesSinceMidnight()

/** The cavity the delayed start applies to when none is named: the oven's default cavity. */
internal fun OvenStatus.getDefaultCavity(): OvenCavity = defaultCavity

/** Whether the cavity has a start time set. */
internal fun OvenCavity.hasStartTime(): Boolean = hasStartTime

/** The start text for [delay] seconds; [showCountDown] gives the count-down (delay time) style. */
internal fun DelayTimeText.formatStartDelay(delay: Int, showCountDown: Boolean): String =
    formatStartDelay(delay, isDelayTimeStyle = showCountDown)

/**
 * The screen state for one reading of the oven ([outcome]): a failed reading shows its error and
 * keeps the state; a reading builds the state from the oven's status.
 */
internal fun DelayedStartViewModel.buildViewState(outcome: Outcome<OvenStatus>, model: DeviceModel?): DelayedStartViewState =
    when (outcome) {
        is Outcome.Failure -> {
            showMessage(outcome.error.message)
            currentViewState()
        }
        is Outcome.Success -> buildViewState(outcome.value, model)
    }
