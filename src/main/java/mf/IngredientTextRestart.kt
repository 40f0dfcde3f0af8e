package mf

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui11.*
import localization.Localizer
import recipe.NextRecipe
import recipe.RecipeUiState
import recipe.RecipeViewModel

/** The restart block of an ingredient's text: draws [IngredientText] again with the same values. */
class IngredientTextRestart(private val modifier: androidx.compose.ui.Modifier?, private val text: String, private val checked: Boolean, private val color: Long, private val textAlign: Int, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        IngredientText(modifier, text, checked, color, textAlign, composer, updateChangedFlags(changed or 1))
    }
}
