package optimiser

/** The recipe the optimiser works on (its mode, temperatures, step durations, preheat and page): the tree's [recipe.RecipeInfo]. */
typealias RecipeDetails = recipe.RecipeInfo
