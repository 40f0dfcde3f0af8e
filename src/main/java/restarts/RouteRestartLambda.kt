package restarts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.ui11.RecipeRoute

/** Composes the recipe library's route again with the arguments it was given ([kind] 28). */
class RouteRestartLambda(
    val changed: Int,
    val kind: Int,
    val navController: NavController,
    val firstKey: String?,
    val secondKey: String?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        RecipeRoute(navController, firstKey, secondKey, composer, updateChangedFlags(changed or 1))
    }
}
