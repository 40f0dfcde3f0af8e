package app.loader

import appliance.oven.Recipe

/**
 * The recipes [RecipeRepository] has cached, by cache key (its _cache map), under the name the
 * recipe-details loader reads them by.
 */
val RecipeRepository.recipesByKey: Map<String, List<Recipe>>
    get() = _cache
