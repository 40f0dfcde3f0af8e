/*
 * Serializable graph point holding an index, a label and a string value, under a fixed serial type
 * name.
 */
package app.feed7

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.feedv2.model.FeedGraphDataPoint")
data class FeedGraphDataPoint(
    val index: Int,
    val label: FeedGraphLabel,
    val graphDataPoint: String
)
