package lists

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.navigation.NavController
import app.appliance24.ContentModule
import app.appliance24.RecipeLibraryViewState
import app.connectivity2.LabelResolver
import app.recipedetails.RecipeDetailsNavigation
import app.ui11.AppText
import app.ui11.RecipesBody
import app.ui11.RecipesHeader
import app.ui11.composeInline
import content.ContentGroup
import theme.AppTheme

/**
 * The content of the recipe library's panel ([kind] 9), scrolled by [navigator]: the header (whose
 * height goes to [offsetState] each time it is placed, so the top bar shows the title once it has
 * scrolled away), the body, then one row per recipe of [viewState]. A tap on a recipe loads it in
 * [viewModel] and opens its details route for the appliance [firstKey] and cavity [secondKey].
 */
class RecipeBodySlot(
    val navigator: ScrollState,
    val labelResolver: LabelResolver,
    val offsetState: MutableIntState,
    val viewState: RecipeLibraryViewState,
    val viewModel: ContentModule,
    val navController: NavController,
    val firstKey: String?,
    val secondKey: String?,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeInline(composer, 0) {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(navigator)) {
                val onHeaderPlaced: (Any?) -> Any? = { coordinates ->
                    (coordinates as? LayoutCoordinates)?.let { offsetState.intValue = it.size.height }
                }
                RecipesHeader(labelResolver, onHeaderPlaced, currentComposer, 0)
                RecipesBody(labelResolver, currentComposer, 0)
                for (recipe in viewState.recipes) {
                    val open = RecipeDetailsNavigation(
                        viewModel,
                        ContentGroup(id = recipe.id, title = recipe.name),
                        navController,
                        firstKey.orEmpty(),
                        secondKey.orEmpty(),
                    )
                    AppText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { open() }
                            .padding(AppTheme.dimensions.spacingMedium),
                        text = recipe.name,
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.textPrimary,
                    )
                }
            }
        }
    }
}
