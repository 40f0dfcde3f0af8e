package app.fridge2

import kotlinx.serialization.Serializable

/**
 * A fridge's drinks chill timer as the cloud's timer service sends it: the running [timer], the
 * bottle [size] (in cl) and the [temperatureLevel] the drinks are chilled to.
 */
@Serializable
data class DrinksTimerDto(
    val timer: Timer,
    val size: Int,
    val temperatureLevel: String? = null,
) {
    /** The timer itself: the seconds it still runs, when it finishes (UTC) and the user settings it belongs to. */
    @Serializable
    data class Timer(
        val remainingSeconds: Int,
        val finishTimeInUtc: String? = null,
        val userSettingsId: String? = null,
    )
}
