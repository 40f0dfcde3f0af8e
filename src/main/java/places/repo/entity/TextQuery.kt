/*
 * Serializable wrapper that carries a single search string under the key textQuery.
 */
package places.repo.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.places.repo.entity.TextQuery")
data class TextQuery(
    val textQuery: String
)
