package mf

import androidx.navigation.NavController
import recipe.RecipeViewModel

/**
 * The back and close actions of the recipe screen (kind 0 the wide top bar's navigation icon, 1 its
 * close button, 2 the back button over the image, 3 the narrow top bar's back): each leaves the
 * recipe, going back in [navController].
 */
class f_2(private val navController: NavController, private val viewModel: RecipeViewModel, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
