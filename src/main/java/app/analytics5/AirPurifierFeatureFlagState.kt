package app.analytics5

/**
 * The air purifier feature flag as the app store holds it: the flag's value, the list of
 * appliance type codes for which the feature is on (empty until the flag is read).
 */
data class AirPurifierFeatureFlagState(
    val value: Any? = emptyList<String>(),
)
