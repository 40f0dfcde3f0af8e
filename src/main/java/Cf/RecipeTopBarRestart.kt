package Cf

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui11.*
import localization.Localizer
import recipe.NextRecipe
import recipe.RecipeUiState
import recipe.RecipeViewModel

/** The restart block of the recipe top bar: draws [RecipeTopBar] again with the same values. */
class RecipeTopBarRestart(private val state: RecipeUiState, private val viewModel: RecipeViewModel, private val localizer: Localizer, private val navController: androidx.navigation.NavController, private val showTitleBar: Boolean, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        RecipeTopBar(state, viewModel, localizer, navController, showTitleBar, composer, updateChangedFlags(changed or 1))
    }
}
