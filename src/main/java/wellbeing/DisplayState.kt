package wellbeing

/**
 * A lock of the appliance's controls as sent and reported: [value] is true when locked, false
 * when not, and null for NotSet.
 */
enum class DisplayState(val value: Boolean?) {
    NotSet(null),
    On(true),
    Off(false);

    val booleanState: Boolean? get() = value
}
