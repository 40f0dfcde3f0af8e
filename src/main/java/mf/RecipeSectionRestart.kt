package mf

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui11.*
import localization.Localizer
import recipe.NextRecipe
import recipe.RecipeUiState
import recipe.RecipeViewModel

/** The restart blocks of the recipe sections (kind 1 the equipment section, else the ingredients section). */
class RecipeSectionRestart(private val state: RecipeUiState, private val localizer: Localizer, private val changed: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        if (kind == 1) EquipmentSection(state, localizer, composer, updateChangedFlags(changed or 1))
        else IngredientsSection(state, localizer, composer, updateChangedFlags(changed or 1))
    }
}
