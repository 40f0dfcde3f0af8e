/*
 * Holds a country string and two Float figures, each nullable and null when absent from decoded
 * input.
 */
package feed.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.feed.repo.entity.FeedCountryGlobalComparison")
data class FeedCountryGlobalComparison(
    val country: String? = null,
    val workingHours: Float? = null,
    val sessionCount: Float? = null,
)
