package analyticsscreens

/** The screens the analytics name; a screen's name is the entry's name (CYCLE.md ruling 2). */
enum class AnalyticsScreens {
    WARRANTIES;

    val screenName: String get() = name
}
