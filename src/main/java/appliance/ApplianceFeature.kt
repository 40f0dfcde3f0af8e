package appliance

import wellbeing.EnableState

/** An appliance feature a screen shows as a setting: whether it can be used ([state]). */
interface ApplianceFeature {
    val state: EnableState
}
