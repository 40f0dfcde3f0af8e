package limits

/** The limits of a payment session: at most [maxAttempts] polls, [maxRetries] retries after a failure. */
data class SessionLimits(val maxAttempts: Int, val maxRetries: Int)
