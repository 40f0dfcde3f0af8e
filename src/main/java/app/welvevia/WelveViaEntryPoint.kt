package app.welvevia

/** The WelveViaEntryPoint values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class WelveViaEntryPoint {
    EXPANDED_VIEW,
}
