package recipes

import app.appliance24.ContentModule
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the recipe [recipeId] in the recipe library's view model [module]; launched in the view
 * model's scope before the details route is opened, so the fetch runs alongside the navigation.
 */
class LoadRecipeAction(
    val module: ContentModule,
    val recipeId: String,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        module.loadRecipe(recipeId)
    }
}
