/*
 * Builds the recipe screen's top bar as a composable slot. It lays out a full-width row with its
 * content pushed to the end. Outside preview it shows a heart button, filled or outlined according
 * to the favourite flag in the captured state. A click calls the view model's toggle.
 */
package Cf

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui11.composeInline
import localization.Localizer
import recipe.RecipeUiState
import recipe.RecipeViewModel

/** The recipe screen's top bar (kind 14): the favourite toggle at its end, filled while the recipe is a favourite. */
class RecipeTopBar(
    private val state: RecipeUiState,
    private val localizer: Localizer,
    private val viewModel: RecipeViewModel,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The row is composed through composeInline, with the composer and changed flags this slot
        // received.
        composeInline(composer, changed) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // In preview the row stays empty, so no favourite toggle is offered there.
                if (!state.isPreview) {
                    IconButton(onClick = { viewModel.toggleFavourite() }) {
                        // The icon follows the favourite flag of the captured state. The click
                        // itself only asks the view model to toggle.
                        Icon(if (state.favourite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = null)
                    }
                }
            }
        }
    }
}
