package mf

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui11.*
import localization.Localizer
import recipe.NextRecipe
import recipe.RecipeUiState
import recipe.RecipeViewModel

/** The restart blocks of the recipe's state-only parts (kind 2 the ingredient table, 1 the description, 0 the attribute list). */
class RecipePartRestart(private val state: RecipeUiState, private val changed: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            2 -> IngredientTable(state, composer, updateChangedFlags(changed or 1))
            1 -> RecipeDescription(state, composer, updateChangedFlags(changed or 1))
            else -> AttributeList(state, composer, updateChangedFlags(changed or 1))
        }
    }
}
