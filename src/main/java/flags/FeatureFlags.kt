package flags

/** Two switches of a feature: whether it is on ([isEnabled]) and whether its beta form is ([isBeta]). */
data class FeatureFlags(val isEnabled: Boolean = false, val isBeta: Boolean = false)
