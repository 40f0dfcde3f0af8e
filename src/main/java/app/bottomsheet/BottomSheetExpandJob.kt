@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.bottomsheet

import kotlinx.coroutines.delay
import androidx.compose.material3.SheetState as g1

class BottomSheetExpandJob(val bottomSheetState: ModalBottomSheetState, val sheetState: g1) {

    suspend operator fun invoke() {
        // Failures while animating the sheet are ignored
        try {
            // An expanded or half-expanded sheet shows the sheet at once. Any other state waits
            // 100 ms first and then hides it.
            when (bottomSheetState.type) {
                SheetState.Expanded, SheetState.HalfExpanded -> sheetState.show()
                else -> {
                    delay(100)
                    sheetState.hide()
                }
            }
        } catch (ignored: Exception) {
        }
    }
}
