package app.holiday

/**
 * The text an appliance's holiday mode is shown with, by appliance id, where one was given; the
 * fridge hero card falls back to its own text for an appliance without one ("").
 */
open class HolidayModeTextProvider {
    private val texts = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** Keeps [text] as the holiday mode text of [applianceId]. */
    fun setText(applianceId: String, text: String) {
        texts[applianceId] = text
    }

    /** The holiday mode text of [applianceId], or "" without one. */
    fun getText(applianceId: String): String = texts[applianceId].orEmpty()
}
