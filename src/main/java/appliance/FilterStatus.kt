package appliance

/** What the filter of an appliance asks of the user, which decides what tapping its card does. */
enum class FilterStatus {
    OrderFilter,
    Recalled,
    Disconnected,
    Reset,
}
