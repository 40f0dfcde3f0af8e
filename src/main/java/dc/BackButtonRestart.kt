package dc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui11.*
import localization.Localizer
import recipe.NextRecipe
import recipe.RecipeUiState
import recipe.RecipeViewModel

/** The restart block of the back button: draws [BackButton] again with the same values. */
class BackButtonRestart(private val changed: Int, private val kind: Int, private val navController: androidx.navigation.NavController, private val localizer: Localizer, private val viewModel: RecipeViewModel) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        BackButton(navController, localizer, viewModel, composer, updateChangedFlags(changed or 1))
    }
}
