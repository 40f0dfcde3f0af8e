package Aa

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui11.*
import localization.Localizer
import recipe.NextRecipe
import recipe.RecipeUiState
import recipe.RecipeViewModel

/** The restart block of the "up next" section: draws [UpNextSection] again with the same values. */
class UpNextSectionRestart(private val localizer: Localizer, private val nextRecipe: NextRecipe, private val isPreview: Boolean, private val onNextRecipe: (Any?, Any?) -> Unit, private val changed: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        UpNextSection(localizer, nextRecipe, isPreview, onNextRecipe, composer, updateChangedFlags(changed or 1))
    }
}
