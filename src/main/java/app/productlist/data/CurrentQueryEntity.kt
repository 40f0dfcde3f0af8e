/*
 * Pairs a QueryEntity with a url string, and both must be present when decoded.
 */
package app.productlist.data

import kotlinx.serialization.Serializable

@Serializable
data class CurrentQueryEntity(
    val query: QueryEntity,
    val url: String,
)
