package recipemodel

/**
 * One attribute of a recipe (its time, difficulty, servings ...): the icon named [iconKey], the
 * [label] and [value] shown, and the [spokenValue] read out for accessibility where it differs.
 */
data class RecipeAttribute(
    val iconKey: String,
    val label: String,
    val value: String,
    val spokenValue: String? = null,
)
