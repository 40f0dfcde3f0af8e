package flows

import appliance.cooking.ui.FlowType

/** The assisted-cooking flows a screen can be opened from. */
object FlowRoutes {
    fun all(): List<FlowType> = FlowType.values().toList()
}
