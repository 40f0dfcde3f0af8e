package app.drying.sync

import appliance.state.MelroZa

/** Active: neither switched off nor in an unknown state (as OperatingState.isActive). */
fun MelroZa.isActive(): Boolean = this != MelroZa.Offline && this != MelroZa.Unknown
