/*
 * Describes one guided step with text keys, an image URL, a checked flag, ingredient ids and
 * nested settings steps.
 */
package appliance.oven

import app.api.TextKey

data class Step(
    val stepId: Int,
    val title: TextKey,
    val description: TextKey,
    val descriptionParam: TextKey? = null,
    val stepImageUrl: String,
    val isChecked: Boolean = false,
    val settings: List<Step>,
    val ingredientIds: List<Int> = emptyList(),
)
