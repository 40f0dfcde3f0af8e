/*
 * Redraws a recipe layout when Compose restarts its group, picking the layout by whether a
 * snackbar controller was given. The private primary constructor holds every argument. Each public
 * constructor fills the one argument its layout lacks, so snackbar is null only in the content
 * form and recipeId is empty only in the scaffold form.
 */
package textfield

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.snackbar.SnackbarController
import app.ui11.RecipeContent
import app.ui11.RecipeScaffold
import localization.Localizer
import recipe.RecipeUiState
import recipe.RecipeViewModel

/**
 * The restart blocks of the recipe layouts: built as (state, viewModel, ...) it draws
 * [RecipeContent] again, built as (navController, viewModel, state, snackbar, ...) [RecipeScaffold].
 */
class RecipeLayoutRestart private constructor(
    private val state: RecipeUiState,
    private val viewModel: RecipeViewModel,
    private val localizer: Localizer,
    private val navController: NavController,
    private val snackbar: SnackbarController?,
    private val showTitle: Boolean,
    private val scrollState: ScrollState,
    private val imageUrl: String,
    private val recipeId: String,
    private val wide: Boolean,
    private val onStepAction: () -> Unit,
    private val onNextRecipe: (Any?, Any?) -> Unit,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Content form: the snackbar slot is set to null, which later makes invoke draw RecipeContent.
     */
    constructor(
        state: RecipeUiState, viewModel: RecipeViewModel, localizer: Localizer, navController: NavController,
        showTitleBar: Boolean, scrollState: ScrollState, imageUrl: String, recipeId: String, isWide: Boolean,
        onStepAction: () -> Unit, onNextRecipe: (Any?, Any?) -> Unit, changed: Int, changed1: Int,
    ) : this(state, viewModel, localizer, navController, null, showTitleBar, scrollState, imageUrl, recipeId, isWide,
        onStepAction, onNextRecipe, changed, changed1)

    /**
     * Scaffold form: recipeId becomes the empty string, since the RecipeScaffold call below passes
     * no recipe id.
     */
    constructor(
        navController: NavController, viewModel: RecipeViewModel, state: RecipeUiState, snackbar: SnackbarController,
        showTitle: Boolean, scrollState: ScrollState, localizer: Localizer, imageUrl: String, wideLayout: Boolean,
        onStepAction: () -> Unit, onNextRecipe: (Any?, Any?) -> Unit, changed: Int, changed1: Int,
    ) : this(state, viewModel, localizer, navController, snackbar, showTitle, scrollState, imageUrl, "", wideLayout,
        onStepAction, onNextRecipe, changed, changed1)

    /**
     * The Int argument is ignored; the flags stored at construction are passed on instead.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // The property is copied to a local so the null check smart-casts it for the scaffold
        // call.
        val bar = snackbar
        if (bar == null) {
            // Setting the lowest bit with changed or 1 turns 6 into 7, for example, before
            // updateChangedFlags runs. changed1 goes through updateChangedFlags without that bit.
            RecipeContent(state, viewModel, localizer, navController, showTitle, scrollState, imageUrl, recipeId, wide,
                onStepAction, onNextRecipe, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1))
        } else {
            RecipeScaffold(navController, viewModel, state, bar, showTitle, scrollState, localizer, imageUrl, wide,
                onStepAction, onNextRecipe, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1))
        }
    }
}
