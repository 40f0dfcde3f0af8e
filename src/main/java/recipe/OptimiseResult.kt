package recipe

/** What the recipe optimizer answered for a recipe page: the recipe it read, or why it could not. */
sealed interface OptimiseOutcome

/** The recipe optimizer read [recipe] from the page. */
class OptimiseResult(val recipe: RecipeInfo) : OptimiseOutcome

/** The recipe optimizer could not read the page ([message] says why, where known). */
class OptimiseError(val message: String?) : OptimiseOutcome
