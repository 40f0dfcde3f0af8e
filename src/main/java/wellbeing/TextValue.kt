package wellbeing

import kotlinx.datetime.LocalDateTime

/**
 * One timer of a wellbeing appliance (the dehumidifier's start timer or stop timer): whether it is
 * set to start or stop the appliance ([runState], NotSet when no timer runs), when it was set
 * ([startTime]) and when it fires ([stopTime]; null when no timer runs).
 */
data class TextValue(
    val runState: RunState,
    val startTime: LocalDateTime?,
    val stopTime: LocalDateTime?,
) {
    /**
     * The timer's [runState] under the name the appliance's screens and trackers read; null when
     * no timer is set (NotSet).
     */
    val value: RunState?
        get() = runState.takeIf { it != RunState.NotSet }
}
