/*
 * One band of a sensor scale: text key, range label, integer start and end, and a card color.
 */
package wellbeing

import app.api.TextKey
import app.card.CardColor

data class WellbeingSensorScaleItem(
    val description: TextKey,
    val range: String,
    val rangeStartValue: Int,
    val rangeEndValue: Int,
    val color: CardColor
)
