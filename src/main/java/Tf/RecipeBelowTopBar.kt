/*
 * Draws a recipe's body below its top bar, picking the wide or single-column recipe layout by the
 * captured wideLayout flag and passing on the captured state, view model, navigation, image URL
 * and callbacks. Recomposition is skipped when the caller reports no change.
 */
package Tf

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.ui11.RecipeContent
import app.ui11.RecipeContentWide
import localization.Localizer
import recipe.RecipeUiState
import recipe.RecipeViewModel

/** The recipe under its top bar: the wide layout when [wideLayout], else the single column (title bar shown when [showTitle]). */
class RecipeBelowTopBar(
    private val state: RecipeUiState,
    private val wideLayout: Boolean,
    private val scrollState: ScrollState,
    private val localizer: Localizer,
    private val viewModel: RecipeViewModel,
    private val navController: NavController,
    private val imageUrl: String,
    private val onStepAction: () -> Unit,
    private val onNextRecipe: (Any?, Any?) -> Unit,
    private val showTitle: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits equal to 2 mean nothing changed; only then, and only if the composer is
        // skipping, is the group skipped.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (wideLayout) {
            // Unlike the single column, the wide layout takes no showTitle, and it passes true
            // where that one passes false.
            RecipeContentWide(scrollState, imageUrl, state, localizer, viewModel, navController, state.recipeId, true,
                onStepAction, onNextRecipe, composer, 0)
        } else {
            RecipeContent(state, viewModel, localizer, navController, showTitle, scrollState, imageUrl, state.recipeId, false,
                onStepAction, onNextRecipe, composer, 0, 0)
        }
    }
}
