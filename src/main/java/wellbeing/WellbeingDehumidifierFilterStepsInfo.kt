/*
 * One step of filter instructions: a title, its description lines, an optional image and an
 * optional call to action.
 */
package wellbeing

data class WellbeingDehumidifierFilterStepsInfo(
    val title: String,
    val descriptions: List<String>,
    val image: String? = null,
    val hasCTA: Boolean = false,
    val ctaText: String? = null,
)
