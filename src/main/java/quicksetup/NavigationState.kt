package quicksetup

/**
 * A pending navigation of the quick-setup screens: [shouldNavigate] while it still has to happen,
 * and its [destination] route (empty for going back).
 */
data class NavigationState(
    val shouldNavigate: Boolean,
    val destination: String,
)
