package lf

import recipe.NextRecipe

/** Opens the recipe offered next (kind 1): hands its id and the recipe itself to [onNextRecipe]. */
class NextRecipeClick(private val kind: Int, private val onNextRecipe: (Any?, Any?) -> Unit, private val nextRecipe: NextRecipe) : Function0<Unit> {
    override fun invoke() {
        onNextRecipe(nextRecipe.id, nextRecipe)
    }
}
