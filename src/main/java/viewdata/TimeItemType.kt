package viewdata

/** The kinds of items of the time section. */
enum class TimeItemType {
    END_TIME,
    TIME_LEFT_HEADER,
    RVC_TIME_HEADER,
    ECO_METER,
}
