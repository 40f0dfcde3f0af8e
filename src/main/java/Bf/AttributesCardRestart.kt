package Bf

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui11.*
import localization.Localizer
import recipe.NextRecipe
import recipe.RecipeUiState
import recipe.RecipeViewModel

/** The restart block of the attributes card: draws [AttributesCard] again with the same values. */
class AttributesCardRestart(private val state: RecipeUiState, private val withOffset: Boolean, private val changed: Int, private val defaults: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        AttributesCard(state, withOffset, composer, updateChangedFlags(changed or 1), defaults)
    }
}
