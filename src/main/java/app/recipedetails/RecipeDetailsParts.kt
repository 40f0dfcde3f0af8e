package app.recipedetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.Modifier
import app.appliance24.ProvisioningState
import theme.AppTheme

/** The parts of the cooking session's recipe details that RecipeSection draws. */
object RecipeDetailsParts {

    /** The recipe's header: its title, then the number of steps and ingredients it has. */
    @Composable
    fun RecipeHeader(recipe: ProvisioningState) {
        Text(
            modifier = Modifier.semantics { heading() },
            text = recipe.recipeTitle,
            style = AppTheme.AppThemeDefaults.typography.title,
        )
        Text(text = "${recipe.steps.size} · ${recipe.ingredients.size}")
    }

    /** The recipe's body: each step's title and description, in order. */
    @Composable
    fun RecipeBody(recipe: ProvisioningState) {
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.AppThemeDefaults.dimens.itemSpacing)) {
            recipe.steps.forEach { step ->
                Text(text = step.title, style = AppTheme.AppThemeDefaults.typography.title)
                if (step.description.isNotEmpty()) Text(text = step.description)
            }
        }
    }
}
