package core

import feature.FeatureScope

/** The SDK core the RUM crash handler reads its registered features from, by feature name ("rum"). */
interface SdkCore {
    val features: Map<String, FeatureScope>
}
