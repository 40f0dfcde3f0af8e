/*
 * Pairs an optional property name with a Value; decoding fails if value is missing.
 */
package feed.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.feed.repo.entity.Command")
data class Command(
    val property: String? = null,
    val value: Value,
)
