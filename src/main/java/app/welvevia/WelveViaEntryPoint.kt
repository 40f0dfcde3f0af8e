package app.welvevia

/** The WelveViaEntryPoint values that its callers name, in the order of their names. */
enum class WelveViaEntryPoint {
    EXPANDED_VIEW,
}
