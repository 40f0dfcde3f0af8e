package app.dispatch4

import sheet.SheetViewModel

/**
 * The dismiss action of the recipe sheet (kind 0): hides the sheet, keeping the rest of its state
 * (its shopping list, which [hasItems] tells whether it holds entries).
 */
class RecipeSheetDismiss(private val hasItems: Boolean, private val viewModel: SheetViewModel, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        viewModel.state.value = viewModel.currentState().copy(isVisible = false)
    }
}
