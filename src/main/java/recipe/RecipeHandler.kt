package recipe

/** What the recipe review sheet asks of the recipe screen: start the reviewed recipe, or close the review. */
interface RecipeHandler {
    fun startRecipe()

    fun closeReview()
}
