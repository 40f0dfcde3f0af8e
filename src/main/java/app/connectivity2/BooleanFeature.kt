package app.connectivity2

/** The boolean toggles are the [FeatureFlag] constants; callers name them BooleanFeature too. */
typealias BooleanFeature = FeatureFlag
