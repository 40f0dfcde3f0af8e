package app.connectivity

/** The level of a message that [WifiScanner.log] writes. */
enum class FeatureToggleUserSerializer {
    ERROR,
}
