/*
 * Wraps a single query string so that it serializes as an object with one value element.
 */
package app.productlist.data

import kotlinx.serialization.Serializable

@Serializable
data class QueryEntity(val value: String)
