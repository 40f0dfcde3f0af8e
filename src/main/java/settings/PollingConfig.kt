package settings

import flags.FeatureFlags
import limits.SessionLimits

/**
 * How a payment session is polled: until [expiresAt] (epoch millis), within [limits] and with
 * [flags], starting every [initialIntervalSeconds] and growing by [backoffFactor] up to
 * [maxIntervalSeconds].
 */
data class PollingConfig(
    val expiresAt: Long,
    val limits: SessionLimits,
    val flags: FeatureFlags,
    val initialIntervalSeconds: Double,
    val backoffFactor: Double,
    val maxIntervalSeconds: Int,
)
