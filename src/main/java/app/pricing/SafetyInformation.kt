/*
 * Value record pairing a safety image link with description and message text.
 */
package app.pricing

data class SafetyInformation(
    val imageUrl: String,
    val description: String,
    val message: String,
)
