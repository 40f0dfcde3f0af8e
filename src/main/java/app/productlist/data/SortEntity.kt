/*
 * Holds one sort option: its code, its display name and whether it is selected.
 */
package app.productlist.data

import kotlinx.serialization.Serializable

@Serializable
data class SortEntity(
    val code: String,
    val name: String,
    val selected: Boolean,
)
