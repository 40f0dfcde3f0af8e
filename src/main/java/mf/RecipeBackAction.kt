package mf

import recipe.RecipeViewModel

/** The recipe screen's back action (kind 0): the cook leaves the recipe, so its step timers stop. */
class RecipeBackAction(private val viewModel: RecipeViewModel, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        viewModel.onLeave()
    }
}
