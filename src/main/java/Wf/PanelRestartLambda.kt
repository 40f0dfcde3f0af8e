/*
 * Restart lambda that Compose calls to recompose drawPanel, passing the captured map state and
 * list item state again.
 */
package Wf

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui10.drawPanel
import app.map.MapState
import wellbeing.ListItemState

/** Reruns app/ui10/ScreenComponents.kt's drawPanel with the arguments it was given (kind 1). */
class PanelRestartLambda(
    private val mapState: MapState,
    private val listItemState: ListItemState,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is unused. The saved flags with bit 1 set force the rerun.
        drawPanel(mapState, listItemState, composer, updateChangedFlags(changed or 1))
    }
}
