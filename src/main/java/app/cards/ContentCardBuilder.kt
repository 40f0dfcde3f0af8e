package app.cards

import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierError

/** The cards of a purifier's sheet. */
object ContentCardBuilder {
    /**
     * One card per reading of [purifier] ([wellbeing.SensorValue]); while [error] stands the
     * readings can't be trusted and no card is built. [isLoading] is kept for the loading sheet,
     * whose cards are placeholders.
     */
    fun build(purifier: WellbeingPurifier, error: WellbeingPurifierError?, isLoading: Boolean): List<Any?> =
        if (error != null || isLoading) emptyList() else purifier.sensorValues
}
