package ec

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui11.*
import localization.Localizer
import recipe.NextRecipe
import recipe.RecipeUiState
import recipe.RecipeViewModel

/** The restart block of the recipe footer: draws [RecipeFooter] again with the same values. */
class RecipeFooterRestart(private val viewModel: RecipeViewModel, private val state: RecipeUiState, private val localizer: Localizer, private val onNextRecipe: (Any?, Any?) -> Unit, private val changed: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        RecipeFooter(viewModel, state, localizer, onNextRecipe, composer, updateChangedFlags(changed or 1))
    }
}
