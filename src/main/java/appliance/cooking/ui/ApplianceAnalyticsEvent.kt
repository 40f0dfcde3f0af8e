package appliance.cooking.ui

/** Analytics events about an appliance; each is reported under its own name (CYCLE.md ruling 2). */
enum class ApplianceAnalyticsEvent {
    ENTRY_POINT_CLICKED,
}
