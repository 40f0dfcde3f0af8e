package app.brightness

/**
 * Which filters a hood supports, each true when its indication capability is in the hood's
 * capabilities.
 */
data class HoodFlags(
    val hoodCharcoalFilterSupported: Boolean,
    val hoodGreaseFilterSupported: Boolean,
    val hoodTvocFilterSupported: Boolean,
)
