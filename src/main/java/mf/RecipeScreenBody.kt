package mf

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.snackbar.SnackbarController
import app.ui11.RecipeScaffold
import localization.Localizer
import recipe.RecipeUiState
import recipe.RecipeViewModel

/**
 * The recipe screen's body: [RecipeScaffold] in the wide layout when [landscape], with the title
 * shown once the image has scrolled away ([collapsedState]); the next recipe opens in place.
 */
class RecipeScreenBody(
    private val navController: NavController,
    private val viewModel: RecipeViewModel,
    private val state: RecipeUiState,
    private val snackbar: SnackbarController,
    private val scrollState: ScrollState,
    private val localizer: Localizer,
    private val imageUrl: String,
    private val landscape: Boolean,
    private val recipeId: String,
    private val collapsedState: MutableState<Any?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        RecipeScaffold(
            navController, viewModel, state, snackbar, collapsedState.value == true, scrollState, localizer, imageUrl,
            landscape, {}, { id, _ -> viewModel.openRecipe(id.toString()) }, composer, 0, 0,
        )
    }
}
