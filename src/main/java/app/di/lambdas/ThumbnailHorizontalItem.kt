/*
 * Describes one horizontal thumbnail: an icon, its alt text, a text and an optional alt text.
 */
package app.di.lambdas

data class ThumbnailHorizontalItem(
    val icon: String,
    val iconAltText: String,
    val text: String,
    val altText: String?
)
