/*
 * Starts loading a recipe, then navigates to its details route.
 */
package app.recipedetails

import content.ContentGroup as ConnectivityState
import app.appliance24.ContentModule
import recipes.LoadRecipeAction
import androidx.navigation.NavController as RouteNavigator
import app.coroutines.launchInScope

class RecipeDetailsNavigation(
    val scope: ContentModule,
    val recipe: ConnectivityState,
    val navigator: RouteNavigator,
    val deviceId: String,
    val robotId: String,
) : () -> Unit {
    override fun invoke() {
        val id = recipe.id
        // The load is launched with the recipe id before navigating; e.g. deviceId d1, robotId r2
        // and id 42 route to recipeDetailsViewRoute/d1/r2/42.
        scope.launchInScope(LoadRecipeAction(scope, id, null))
        navigator.navigate("recipeDetailsViewRoute/$deviceId/$robotId/$id")
    }
}
