package recipe

/** The sheet a guided recipe shows over its step: the recipe review, the water to add, the step's ingredients, or none. */
enum class RecipeSheet {
    NONE,
    RECIPE_REVIEW,
    ADD_WATER,
    STEP_INGREDIENTS,
}
