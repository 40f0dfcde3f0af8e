/*
 * Restart lambda for the wide recipe layout. Compose keeps it and calls invoke when that scope has
 * to recompose, and invoke calls RecipeContentWide again with every captured argument.
 */
package Vc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui11.*
import localization.Localizer
import recipe.NextRecipe
import recipe.RecipeUiState
import recipe.RecipeViewModel

/** The restart block of the wide recipe layout: draws [RecipeContentWide] again with the same values. */
class RecipeContentWideRestart(private val scrollState: androidx.compose.foundation.ScrollState, private val imageUrl: String, private val state: RecipeUiState, private val localizer: Localizer, private val viewModel: RecipeViewModel, private val navController: androidx.navigation.NavController, private val recipeId: String, private val isWide: Boolean, private val onStepAction: () -> Unit, private val onNextRecipe: (Any?, Any?) -> Unit, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // Setting bit 1 with changed or 1 forces the rerun instead of skipping it, and
        // updateChangedFlags adjusts the saved change flags for reuse. The ignored parameter is
        // not read.
        RecipeContentWide(scrollState, imageUrl, state, localizer, viewModel, navController, recipeId, isWide, onStepAction, onNextRecipe, composer, updateChangedFlags(changed or 1))
    }
}
