/*
 * Recipe sheet header as a composable lambda object. invoke hands its composer to the stored
 * header composable, which draws the Material 3 drag handle only while the screen state reports
 * the sheet as visible.
 */
package Xy

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.bottomsheet.SheetState
import localization.Localizer
import sheet.SheetScreenState

/** The header of the recipe sheet (kind 20): the sheet's drag handle, while the sheet is shown. */
class RecipeSheetHeader(
    private val localizer: Localizer,
    private val screenState: SheetScreenState,
    private val sheetState: MutableState<SheetState>,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (header as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    /**
     * header is declared after invoke, but its initialiser runs in the constructor, so it is set
     * before any call. isVisible is read again on each composition.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    private val header: @Composable () -> Unit = {
        if (screenState.isVisible) BottomSheetDefaults.DragHandle()
    }
}
