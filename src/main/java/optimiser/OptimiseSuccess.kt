package optimiser

/** The optimiser read or optimised a recipe: the tree's [recipe.OptimiseResult]. */
typealias OptimiseSuccess = recipe.OptimiseResult
