package appliance.oven

import app.api.TextKey

/**
 * One step of a built-in recipe: its number, header and body texts, the picture shown with it,
 * the oven settings it asks for (program, temperature, timer ...) and the ids of the recipe's
 * ingredients used in it. [descriptionArgument] fills the body text's placeholder where it has
 * one; [isChecked] marks a step that needs the oven preheated.
 */
data class CookingStep(
    val stepId: Int,
    val title: TextKey,
    val description: TextKey,
    val stepImageUrl: String,
    val settings: List<ApplianceDisplay>,
    val ingredientIds: List<Int> = emptyList(),
    val descriptionArgument: TextKey? = null,
    val isChecked: Boolean = false,
)
