package cancel

import analytics.EventTracker
import androidx.navigation.NavController

/** The cancel button of a flow, by the [kind] its callers give: 1 (voice assistant linking) goes back. */
class CancelClick(private val tracker: EventTracker, private val navController: NavController, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> navController.popBackStack()
        }
    }
}
