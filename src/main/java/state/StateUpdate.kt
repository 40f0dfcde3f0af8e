package state

import app.meatball.ApplianceMeatballViewState
import features.FeatureConfig

/**
 * State updates merged by the build, told apart by [kind]: kind 11 puts the meatball menu's
 * appliance and its name ([value], a [FeatureConfig]) into its state. Any other kind keeps the
 * state.
 */
class StateUpdate(val kind: Int, private val value: Any?) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        11 -> {
            val config = value as FeatureConfig
            (state as ApplianceMeatballViewState).copy(appliance = config.appliance, applianceName = config.applianceName)
        }
        else -> state
    }
}
