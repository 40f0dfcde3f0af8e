package session

/** How many custom exception events and how many complete sessions one session keeps. */
data class SessionLimits(
    val maxCustomExceptionEvents: Int,
    val maxCompleteSessionsCount: Int,
)
