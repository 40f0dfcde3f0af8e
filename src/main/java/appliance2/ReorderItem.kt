package appliance2

import kotlinx.serialization.Serializable

/**
 * One entry of a favorites reorder request: the id it is keyed by and its new place in the list.
 */
@Serializable
data class ReorderItem(
    val applianceId: String,
    val displayOrder: Int
)
