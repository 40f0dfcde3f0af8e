package zone

/** The ZoneStyle values that its callers name, in the order of their names. */
enum class ZoneStyle {
    FORM,
}
