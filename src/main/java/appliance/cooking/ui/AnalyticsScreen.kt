package appliance.cooking.ui

/** Screens of the cooking views reported to analytics; each under its own name. */
enum class AnalyticsScreen {
    EXPANDED_VIEW,
}
