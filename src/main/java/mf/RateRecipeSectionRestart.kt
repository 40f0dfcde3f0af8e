package mf

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui11.*
import localization.Localizer
import recipe.NextRecipe
import recipe.RecipeUiState
import recipe.RecipeViewModel

/** The restart block of the rating section: draws [RateRecipeSection] again with the same values. */
class RateRecipeSectionRestart(private val viewModel: RecipeViewModel, private val state: RecipeUiState, private val localizer: Localizer, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        RateRecipeSection(updateChangedFlags(changed or 1), localizer, viewModel, state, composer)
    }
}
