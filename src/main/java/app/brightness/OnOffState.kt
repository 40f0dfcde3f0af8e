package app.brightness

/**
 * A hood setting switched off or on, or not known. The ordinal is what a command sends
 * (app.hood2.ObserveRefreshCoroutine: OFF 0, ON 1), so the order of the constants matters.
 */
enum class OnOffState {
    OFF,
    ON,
    UNKNOWN,
}
