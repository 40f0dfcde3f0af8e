package Ah

import app.bottomsheet.SheetState
import sheet.SheetScreenState

/** The value a recipe sheet starts in (kind 29): expanded when its screen state shows it, else hidden. */
class RecipeSheetInitialValue(private val kind: Int, private val screenState: SheetScreenState) : Function0<SheetState> {
    override fun invoke(): SheetState = if (screenState.isVisible) SheetState.Expanded else SheetState.Hidden
}
