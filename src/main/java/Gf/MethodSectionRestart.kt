/*
 * Redraws the recipe's method section, with the values captured at its first call, when the
 * Compose runtime restarts that scope.
 */
package Gf

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui11.*
import localization.Localizer
import recipe.NextRecipe
import recipe.RecipeUiState
import recipe.RecipeViewModel

/** The restart block of the method section: draws [MethodSection] again with the same values. */
class MethodSectionRestart(private val viewModel: RecipeViewModel, private val state: RecipeUiState, private val localizer: Localizer, private val navController: androidx.navigation.NavController, private val recipeId: String, private val isWide: Boolean, private val onStepAction: () -> Unit, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // The runtime's flag argument is ignored. The stored flags, with bit 1 set to force the
        // call, go through updateChangedFlags.
        MethodSection(viewModel, state, localizer, navController, recipeId, isWide, onStepAction, composer, updateChangedFlags(changed or 1))
    }
}
