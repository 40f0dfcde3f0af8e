/*
 * Re-runs the power level picker's WattsSection when Compose restarts it, with the view state,
 * callbacks, label resolver and change flags captured at construction, so each restart redraws the
 * section from the same inputs.
 */
package wattsrestart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.connectivity2.LabelResolver
import app.power.PowerLevelPickerViewState
import app.ui10.ScreenComposables
import callbacks.Callback0
import callbacks.Callback1

/** The restart block of the power level picker's section (app/ui10/ScreenComposables.WattsSection); [kind] is its lambda number. */
class WattsSectionRestart(
    private val viewState: PowerLevelPickerViewState,
    private val onDismissClicked: Callback0,
    private val onPickerValueChanged: Callback1,
    private val labelResolver: LabelResolver?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The captured flags get bit 0 set by "or 1" before updateChangedFlags adjusts them, so
        // 0b0100 is passed on as 0b0101 after that adjustment.
        ScreenComposables.WattsSection(viewState, onDismissClicked, onPickerValueChanged, labelResolver, composer, updateChangedFlags(changed or 1))
    }
}
