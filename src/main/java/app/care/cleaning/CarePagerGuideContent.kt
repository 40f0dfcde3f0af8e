/*
 * Holds one guide page; hasImageToken is fixed at construction from imageToken.
 */
package app.care.cleaning

data class CarePagerGuideContent(
    val imageToken: String = "",
    val pageStepIndicatorTitle: String = "",
    val title: String = "",
    val imageDescription: String = "",
    val descriptions: List<String> = emptyList(),
) {
    val hasImageToken: Boolean = imageToken.isNotEmpty()
}
