package dc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui11.*
import localization.Localizer
import recipe.NextRecipe
import recipe.RecipeUiState
import recipe.RecipeViewModel

/** The restart block of the recipe screen: draws [RecipeScreen] again with the same values. */
class RecipeScreenRestart(private val navController: androidx.navigation.NavController, private val imageUrl: String, private val recipeId: String, private val source: String, private val changed: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        RecipeScreen(navController, imageUrl, recipeId, source, composer, updateChangedFlags(changed or 1))
    }
}
