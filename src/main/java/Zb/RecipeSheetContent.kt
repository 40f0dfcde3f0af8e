/*
 * Runs a composable body when called as a plain Function2 with a Composer and changed flags.
 * invoke casts the stored lambda to that compiled shape and calls it. The body draws nothing while
 * screenState.isVisible is false. Otherwise it lists the view model's current shopping list, one
 * row per item.
 */
package Zb

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bottomsheet.SheetState
import localization.Localizer
import sheet.SheetScreenState
import sheet.SheetViewModel

/**
 * The content of the recipe sheet (kind 14): the entries of the sheet's shopping list, one row per
 * ingredient with its amount, while the sheet is shown.
 */
class RecipeSheetContent(
    private val screenState: SheetScreenState,
    private val sheetState: MutableState<SheetState>,
    private val localizer: Localizer,
    private val viewModel: SheetViewModel,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A @Composable () -> Unit compiles to a function of a Composer and an Int, which is why
        // this cast holds, and the changed flags go through as given.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    private val content: @Composable () -> Unit = {
        if (screenState.isVisible) {
            // The column gets 16 dp of padding on every side and 8 dp between rows.
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each item is destructured into an ingredient and an amount, read from the view
                // model's current state at composition time.
                for ((ingredient, amount) in viewModel.currentState().shoppingList.items) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(ingredient)
                        // A null amount leaves the row with the ingredient alone, and otherwise
                        // SpaceBetween pushes the amount to the far end.
                        if (amount != null) Text(amount.toString())
                    }
                }
            }
        }
    }
}
