package ota

import app.connectivity2.FeatureToggleManager

/** Holds the feature flags of the firmware update screens, resolved when first read. */
class FeatureFlagHolder(val flags: Lazy<FeatureToggleManager>)
