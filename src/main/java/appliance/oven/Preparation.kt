/*
 * One summary row: icon name, label alt text, body text and optional body alt text.
 */
package appliance.oven

data class Preparation(
    val icon: String,
    val altText: String,
    val bodyText: String,
    val bodyAltText: String?,
)
