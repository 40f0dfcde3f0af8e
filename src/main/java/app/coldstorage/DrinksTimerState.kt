package app.coldstorage

import kotlin.time.Duration

/**
 * The chill-drinks timer of a fridge. A digital timer ([isDigital]) is run by the cloud service
 * and has a temperature level, a cavity size, the time left and when it ends; an appliance timer
 * only has its power state and, in test builds, the seconds left it reports.
 *
 * @property remainingTimeNowInSeconds seconds left until [finishTimeInUtc] when it was read, -1 when
 * no finish time is known; [duration] counts them down.
 */
data class DrinksTimerState(
    val isDigital: Boolean = false,
    val powerState: PowerState = PowerState.OFF,
    val tempLevel: TempLevel? = null,
    val cavitySize: CavitySize? = null,
    val remainingTime: Duration? = null,
    val remainingTimeNowInSeconds: Int = -1,
    val finishTimeInUtc: String? = null,
    val userSettingsId: String? = null,
    val testAppRemainingTimeInSeconds: Int? = null,
    /** The fridge cavity the drinks timer runs in; null where the timer does not say. */
    val cavityId: String? = null,
    /**
     * Seconds left of a digital run as the app's local countdown holds them (StartTimerLambda, DigitalChillDrinksTimerLambda:
     * each tick takes its minute off); [remainingTimeNowInSeconds] until the countdown first ticks.
     */
    val duration: Int = remainingTimeNowInSeconds,
) {
    val isRunning: Boolean
        get() = powerState == PowerState.ON

    /** Seconds left: the local countdown of a digital timer, else the appliance's own count. */
    val remainingSeconds: Int?
        get() = if (isDigital) duration.takeIf { it >= 0 } else testAppRemainingTimeInSeconds

    /** Whether this is a timed (digital) timer, run by the cloud service. */
    val isTimed: Boolean
        get() = isDigital

    /** Seconds left, 0 when nothing is left or nothing is known. */
    val remaining: Int
        get() = remainingSeconds ?: 0

    /**
     * When the running timer's count started (the time stamp its remaining time counts from);
     * null while it does not run.
     */
    val startTime: String?
        get() = finishTimeInUtc.takeIf { isRunning }

    /** The time stamp of a timer that no longer runs; null while it runs or when none is known. */
    val endTime: String?
        get() = finishTimeInUtc.takeIf { !isRunning }
}
