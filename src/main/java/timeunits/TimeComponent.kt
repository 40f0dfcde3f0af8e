package timeunits

/** The unit of time a duration text goes down ([SECOND]) or up ([MINUTE]) to (the entries its callers name). */
enum class TimeComponent {
    SECOND,
    MINUTE,
}
