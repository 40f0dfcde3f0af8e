package callbacks

import androidx.compose.runtime.MutableState
import app.cleaning.ui.CleaningMode

/**
 * The close action of a cleaning sheet (merged by kind): kinds 13 to 17 close a room setting's
 * picker (suction, mopping, mop route, passes, mode), which was opened from the zone's cards, and
 * so show the zone's cards again in [state] (the sheet shown).
 */
class SheetStateAction(val kind: Int, val state: MutableState<CleaningMode?>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13, 14, 15, 16, 17 -> state.value = CleaningMode.CleaningCards
        }
    }
}
