package cd

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui11.*
import localization.Localizer
import recipe.NextRecipe
import recipe.RecipeUiState
import recipe.RecipeViewModel

/** The restart block of the recipe sheet: draws [RecipeSheet] again with the same values. */
class RecipeSheetRestart(private val screenState: sheet.SheetScreenState, private val viewModel: sheet.SheetViewModel, private val changed: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        RecipeSheet(screenState, viewModel, composer, updateChangedFlags(changed or 1))
    }
}
