package app.care.featureflag

import app.connectivity2.FeatureToggleService
import kotlinx.serialization.Serializable

/**
 * A record of feature flag state that we've already processed.
 */
@Serializable
data class ShownFeatureFlags(val flags: Map<String, Set<FeatureToggleService.Flag>>)
