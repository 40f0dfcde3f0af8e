package repository

/** The user's recipes as the recipe optimizer reads them (`api.fetchRecipe`): the tree's [app.flow8.DetailViewModel]. */
typealias MyRecipesRepository = app.flow8.DetailViewModel
