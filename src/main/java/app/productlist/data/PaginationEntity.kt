/*
 * Holds the paging state of a search result: position, page size, an optional sort and the totals.
 */
package app.productlist.data

import kotlinx.serialization.Serializable

@Serializable
data class PaginationEntity(
    val currentPage: Int,
    val pageSize: Int,
    val sort: String?,
    val totalPages: Int,
    val totalResults: Int,
)
