/*
 * Renders one of three parts of a recipe from a ProvisioningState, chosen by kind. Kind 0 draws
 * each item as a list row. Kind 1 puts RecipeHeader in a full-width column. Any other kind shows
 * the title, marked as a semantic heading, above RecipeBody in a themed column.
 */
package app.recipedetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.appliance24.ProvisioningState
import app.ui.listitem.RowTitle as RowText
import app.rows.ListRow
import theme.AppTheme
import app.ui11.AppText
import app.recipedetails.RecipeDetailsParts as RecipeScreenKt

class RecipeSection(val recipe: ProvisioningState, val kind: Int) {

    @Composable
    fun Content() {
        when (kind) {

            0 -> {
                // lastIndex is -1 for an empty list, so the loop draws nothing. Otherwise it is
                // the index of the final row.
                val itemCount = recipe.items.lastIndex
                recipe.items.forEachIndexed { index, it ->
                    run {
                        ListRow.Item(
                            leading = RowText(it.name),
                            subtitle = null,
                            hasDivider = index != itemCount,
                            onClick = null,
                        )
                    }
                }
            }

            1 -> {

                Column(
                    modifier = Modifier.fillMaxWidth(fraction = 1.0f),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.AppThemeDefaults.dimens.itemSpacing),
                ) {
                    RecipeScreenKt.RecipeHeader(recipe)
                }
            }

            else -> {

                Column(
                    modifier = Modifier.fillMaxWidth(fraction = 1.0f),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.AppThemeDefaults.dimens.itemSpacing),
                ) {
                    AppText.Text(
                        modifier = Modifier
                            .padding(bottom = AppTheme.AppThemeDefaults.dimens.itemSpacing)
                            .semantics { heading() },
                        text = recipe.title,
                        style = AppTheme.AppThemeDefaults.typography.title,
                        color = AppTheme.colors.textPrimary,
                    )
                    RecipeScreenKt.RecipeBody(recipe)
                }
            }
        }
    }
}
