package checks

import power.PowerState

/** Whether the appliance reports being switched off ([state] OFF). */
fun isPoweredOff(state: PowerState?): Boolean = state == PowerState.OFF
