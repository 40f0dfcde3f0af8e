/*
 * Hides a bottom sheet, then hands control back to the view model. The callback first gets a
 * Hidden visibility, then a dismiss action starts, and the controller action launches only after
 * the pause.
 */
package app.coroutine7

import app.refresh.ControllerAction
import app.reader.FavoriteEditViewModel
import app.refresh.SheetDismissAction
import app.sheet.BottomSheetVisibility
import app.bottomsheet.SheetState as SheetPosition
import checkout.StatefulViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DelayedVisibilityAction(
    private val onVisibilityChange: (BottomSheetVisibility) -> Unit,
    private val viewModel: FavoriteEditViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val sheetVisibility = BottomSheetVisibility(SheetPosition.Hidden, true)
        onVisibilityChange(sheetVisibility)
        StatefulViewModel.start(viewModel, SheetDismissAction(viewModel, null))
        // Suspends only the calling coroutine, so the launch below comes half a second after the
        // dismiss starts.
        delay(0.5.toDuration(DurationUnit.SECONDS))
        StatefulViewModel.launch(viewModel, ControllerAction(viewModel, null, true))
    }
}
