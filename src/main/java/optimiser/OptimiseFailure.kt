package optimiser

/** The optimiser could not read or optimise the recipe: the tree's [recipe.OptimiseError]. */
typealias OptimiseFailure = recipe.OptimiseError
