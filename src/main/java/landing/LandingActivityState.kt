package landing

/**
 * The landing screen's permission request: [launchActivity] is true while a request waits to be
 * launched, [granted] holds the last answer (null before any), [message] a text to show once.
 */
data class LandingActivityState(
    val launchActivity: Boolean? = null,
    val granted: Boolean? = null,
    val message: String? = null,
)
