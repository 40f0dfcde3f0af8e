package app.appliance21

import appliance.oven.OvenStatus

/**
 * An oven event carrying a possibly null oven status.
 */
data class OvenData(val oven: OvenStatus?) : OvenEvent()
