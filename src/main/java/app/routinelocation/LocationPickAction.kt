package app.routinelocation

import androidx.navigation.NavController
import app.routines.RoutineScreenModel

/** The routine's location row ([kind] 3): asks [screenModel] to pick the location, hands on [enabled], then [onDone]. */
class LocationPickAction(
    private val screenModel: RoutineScreenModel,
    private val onPick: (Any?) -> Unit,
    private val enabled: Boolean,
    private val onDone: () -> Unit,
    private val navigator: NavController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        screenModel.onPickLocation()
        onPick(enabled)
        onDone()
    }
}
