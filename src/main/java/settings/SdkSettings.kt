package settings

import features.FeatureFlags
import session.SessionLimits

/**
 * The SDK's settings as read from the settings response: when they expire (ms since the epoch),
 * the session limits, the feature flags and the on-demand upload rate, backoff base and backoff
 * step (seconds).
 */
data class SdkSettings(
    val expiresAtMillis: Long,
    val sessionLimits: SessionLimits,
    val featureFlags: FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)
