package wellbeing

import app.card.CardColor

/**
 * One point of a sensor's history, as the cloud returns it for a [Period] and the reading cards
 * keep it: [label] names the slot on the time axis, [value] is the reading and [level] the air
 * quality band it falls in.
 */
data class SensorSample(
    val label: String,
    val value: Float,
    val level: CardColor,
) {
    /** The band of the reading, under the name the chart screens read it by. */
    val color: CardColor
        get() = level

    /** The reading, as the chart screens call for it. */
    fun value(): Float = value
}
