package Va

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui11.*
import localization.Localizer
import recipe.NextRecipe
import recipe.RecipeUiState
import recipe.RecipeViewModel

/** The restart block of the recipe image: draws [RecipeImage] again with the same values. */
class RecipeImageRestart(private val modifier: androidx.compose.ui.Modifier, private val zoomable: Boolean, private val imageUrl: String, private val changed: Int, private val defaults: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        RecipeImage(modifier, zoomable, imageUrl, composer, updateChangedFlags(changed or 1), defaults)
    }
}
