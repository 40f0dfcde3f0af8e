package mf

import recipe.RecipeViewModel

/** The rating bar's action (kind 0): rates the recipe with the stars tapped. */
class RateRecipeAction(private val viewModel: RecipeViewModel, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(rating: Any?) {
        viewModel.rate((rating as Number).toInt())
    }
}
