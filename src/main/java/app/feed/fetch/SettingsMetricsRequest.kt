package app.feed.fetch

import kotlinx.serialization.Serializable

/**
 * Body of the recipe optimizer's apply-settings-metrics PUT, built by [SettingsMetricsApplier]
 * from the metrics it is given (the property names are those of its parameters).
 */
@Serializable
data class SettingsMetricsRequest(
    val bL: Float,
    val hs: String,
    val ci: String,
)
