package app.analytics

/** The screens reported to analytics by their [screen] name (the entry's name). */
enum class AnalyticsScreen {
    ROUTINES;

    /** The screen name reported in the screen_view event. */
    val screen: String get() = name
}
