/*
 * Holds a product's nullable size measurements and color, which DimensionsEntitySerializer reads
 * and writes.
 */
package app.productdetails.entity

import kotlinx.serialization.Serializable

@Serializable
data class DimensionsEntity(
    val weight: Int?,
    val width: Int?,
    val height: Int?,
    val length: Int?,
    val depth: Int?,
    val color: String?,
) {
    companion object
}
