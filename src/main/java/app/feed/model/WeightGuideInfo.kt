/*
 * Plain strings for a weight guide: current and maximum load, body content and title.
 */
package app.feed.model

data class WeightGuideInfo(
    val currentLoad: String,
    val maxLoad: String,
    val bodyContent: String,
    val weightGuideTitle: String
)
