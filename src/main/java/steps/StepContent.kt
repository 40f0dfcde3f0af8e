package steps

import app.api.TextKey

/**
 * One page of a step-by-step guide: an [image] (its address) with its [imageDescription], a
 * [description], and a text ([div]) that the last page fills with values.
 */
data class StepContent(
    val image: String? = null,
    val imageDescription: TextKey? = null,
    val description: TextKey? = null,
    val div: TextKey? = null,
)
