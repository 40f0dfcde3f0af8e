package wellbeing

import app.api.TextKey
import app.card.CardColor
import kotlin.math.roundToInt

/**
 * One reading card of an air appliance (purifier, dehumidifier, air conditioner): the indoor
 * reading of [type] and, where the appliance has one, the outdoor reading beside it.
 *
 * [value] is the indoor reading and [unit] the outdoor one (null where there is none);
 * [levelText] is the air quality band of the indoor reading; [highlightStyle] and [hideStyle] say
 * how the indoor and the outdoor line are drawn (Hidden where there is nothing to show).
 * [colorRanges] and [rangeLabels] hold the indoor and outdoor history loaded per [Period]; the
 * state builders carry them over from the previous card, since the history is loaded apart.
 * [indoorIcon] and [outdoorIcon] name the icons of the two lines; [statusRange] is the scale that
 * grades the readings; [isPlaceholder] marks a card shown before the appliance has reported; the
 * keys give the card's title, description, source of the scale and the status text of the band.
 */
data class SensorValue(
    val type: SensorType,
    val value: Float?,
    val unit: Float?,
    val levelText: CardColor,
    val highlightStyle: LineStyle,
    val hideStyle: LineStyle,
    val colorRanges: Map<Period, List<SensorSample>>,
    val rangeLabels: Map<Period, List<SensorSample>>?,
    val indoorIcon: String = "indoor",
    val outdoorIcon: String = "outdoor",
    val statusRange: List<WellbeingSensorScaleItem>?,
    val isPlaceholder: Boolean,
    val titleKey: TextKey?,
    val descriptionKey: TextKey?,
    val sourceKey: TextKey?,
    val statusKey: TextKey?,
) {
    /** The outdoor reading, null where the appliance has none. */
    val outdoorValue: Float?
        get() = unit

    /** The air quality band of the indoor reading. */
    val level: CardColor
        get() = levelText

    /** How the indoor line is drawn. */
    val lineStyle: LineStyle
        get() = highlightStyle

    /** How the outdoor line is drawn. */
    val altLineStyle: LineStyle
        get() = hideStyle

    val indoorStyle: LineStyle
        get() = highlightStyle

    val outdoorStyle: LineStyle
        get() = hideStyle

    /** Indoor history per period. */
    val indoorSources: Map<Period, List<SensorSample>>
        get() = colorRanges

    /** Outdoor history per period; empty where none was loaded. */
    val outdoorSources: Map<Period, List<SensorSample>>
        get() = rangeLabels ?: emptyMap()

    val indoorHistory: Map<Period, List<SensorSample>>
        get() = colorRanges

    val outdoorHistory: Map<Period, List<SensorSample>>
        get() = outdoorSources

    val indoorSamples: Map<Period, List<SensorSample>>
        get() = colorRanges

    val outdoorSamples: Map<Period, List<SensorSample>>
        get() = outdoorSources

    /** The kind of reading, under the name the purifier mappers read it by. */
    val sensorType: SensorType
        get() = type

    val values: Map<Period, List<SensorSample>>
        get() = colorRanges

    val outdoorValues: Map<Period, List<SensorSample>>
        get() = outdoorSources

    /** The bands of the scale, empty where the card has none. */
    val ranges: List<WellbeingSensorScaleItem>
        get() = statusRange ?: emptyList()

    /** The indoor reading rounded to a whole number, null without a reading. */
    fun intValue(): Int? = value?.roundToInt()

    /** The indoor reading as a double; NaN without a reading. */
    fun valueAsDouble(): Double = value?.toDouble() ?: Double.NaN

    fun asDouble(): Double = valueAsDouble()
}
