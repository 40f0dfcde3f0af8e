package app.care.featureflag

import kotlinx.serialization.KSerializer

/** The generated serializer of [ShownFeatureFlags], under the name its Java companion gives it. */
object ShownFeatureFlagsSerializer : KSerializer<ShownFeatureFlags> by ShownFeatureFlags.serializer()
