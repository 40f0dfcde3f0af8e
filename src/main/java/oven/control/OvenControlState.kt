package oven.control

import appliance.oven.CavityPosition

/** The oven control screen: the cavity it controls and the error shown (none: null). */
data class OvenControlState(
    val cavity: CavityPosition = CavityPosition.SINGLE,
    val errorMessage: String? = null,
)
