package app.bottomsheet

import kotlinx.coroutines.delay
import t0.g1

class BottomSheetExpandJob(val bottomSheetState: ModalBottomSheetState, val sheetState: g1) {

    suspend operator fun invoke() {
        // Failures while animating the sheet are ignored
        try {
            // An expanded or half-expanded sheet calls c() at once. Any other state waits 100 ms
            // first and then calls b().
            when (bottomSheetState.type) {
                SheetState.Expanded, SheetState.HalfExpanded -> sheetState.c()
                else -> {
                    delay(100)
                    sheetState.b()
                }
            }
        } catch (ignored: Exception) {
        }
    }
}
