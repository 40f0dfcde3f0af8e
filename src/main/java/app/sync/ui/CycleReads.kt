package app.sync.ui

import appliance.state.MelroZa

/** Whether the cycle is at its end ([isEndOfCycle]), as a property, as the care advisor reads it. */
val MelroZa.isEndOfCycle: Boolean get() = isEndOfCycle()
