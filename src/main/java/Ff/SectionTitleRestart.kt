package Ff

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui11.*
import localization.Localizer
import recipe.NextRecipe
import recipe.RecipeUiState
import recipe.RecipeViewModel

/** The restart block of a section title: draws [SectionTitle] again with the same title. */
class SectionTitleRestart(private val title: String, private val changed: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        SectionTitle(title, composer, updateChangedFlags(changed or 1))
    }
}
