package functions

import appliance.Availability

/** A function of an appliance: whether it can be used now. */
data class FunctionState(val availability: Availability)
