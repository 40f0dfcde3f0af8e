package optimizer

import appliance.oven.CavityUnknownKind
import recipe.OptimiseError
import recipe.OptimiseOutcome
import recipe.OptimiseResult
import recipe.RecipeInfo

/** The recipe optimizer's answer as the optimizer coroutines (app.navigation15) read it. */
sealed interface OptimizerOutcome

/** The optimizer's choice: [selection] is the recipe setting it picked. */
class OptimizerSuccess(val selection: OptimizerSelection) : OptimizerOutcome

/** The optimizer gave no recipe ([message] says why, where known). */
class OptimizerFailure(val message: String?) : OptimizerOutcome

/**
 * A recipe setting the optimizer picked: [recipe], its cooking [mode], and [label], the target cook
 * it is logged under (no file gives one: the mode's name, a placeholder).
 */
class OptimizerSelection(val recipe: RecipeInfo) {
    val mode: CavityUnknownKind get() = recipe.mode
    val label: String get() = recipe.mode.name
}

/** The optimizer's answer for a recipe page in this form. */
fun OptimiseOutcome.toOptimizerOutcome(): OptimizerOutcome = when (this) {
    is OptimiseResult -> OptimizerSuccess(OptimizerSelection(recipe))
    is OptimiseError -> OptimizerFailure(message)
}
