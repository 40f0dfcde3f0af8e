package appliance.cooking.ui

/** Analytics events about an appliance; each is reported under its own name. */
enum class ApplianceAnalyticsEvent {
    ENTRY_POINT_CLICKED,
}
