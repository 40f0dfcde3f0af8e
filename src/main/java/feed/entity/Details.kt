/*
 * Carries two optional Long weights, each left null when absent from decoded input.
 */
package feed.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.feed.repo.entity.Details")
data class Details(
    val detectedWeight: Long? = null,
    val recommendedWeight: Long? = null,
)
