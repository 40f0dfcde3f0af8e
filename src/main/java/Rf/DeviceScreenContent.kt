package Rf

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.TraceDispatcher
import app.events.EventDispatcher
import app.ui10.drawPanel
import buttons.SaveButtonsState
import app.map.MapState
import wellbeing.ListItemState

/**
 * The content slot of app/ui10/ScreenComponents.kt's detail screen: the robot's map panel
 * ([drawPanel]) for [appliance] and [mapState]. The other captured values are the screen's and
 * are not needed to draw the panel.
 */
class DeviceScreenContent(
    @Suppress("unused") private val isLoading: MutableState<Any?>,
    @Suppress("unused") private val labels: LabelResolver,
    @Suppress("unused") private val actionViewModel: ActionViewModel,
    private val appliance: ListItemState,
    @Suppress("unused") private val item: SaveButtonsState,
    @Suppress("unused") private val traceLogger: TraceDispatcher,
    @Suppress("unused") private val eventDispatcher: EventDispatcher,
    @Suppress("unused") private val navController: NavController,
    private val mapState: MapState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the caller reports nothing changed and the composer allows skipping.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        drawPanel(mapState, appliance, composer, 0)
    }
}
