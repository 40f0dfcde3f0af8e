package app.screens

/** The screens whose button clicks are tracked, with the [screen] name each is reported under (the entry's name, placeholder). */
enum class TrackedScreens(val screen: TrackedScreenName) {
    SIGN_IN(TrackedScreenName("SIGN_IN")),
}

/** The name a tracked screen is reported under. */
class TrackedScreenName(val name: Any?)
