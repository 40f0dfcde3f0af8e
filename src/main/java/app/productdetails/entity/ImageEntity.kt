/*
 * Holds an image's nullable alt text, type and URL.
 */
package app.productdetails.entity

import kotlinx.serialization.Serializable

@Serializable
data class ImageEntity(
    val altText: String?,
    val imageType: String?,
    val url: String?,
) {
    companion object
}
