/*
 * Holds a title and its list of description lines.
 */
package app.warranty.interstitial

data class WarrantyInfo(
    val title: String,
    val descriptions: List<String>
)
