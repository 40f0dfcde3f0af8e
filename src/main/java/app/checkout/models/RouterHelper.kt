package app.checkout.models

import co.DeviceModel

/** The delayed start settings of the appliance being set up: the picker range of the start time ([current]). */
class RouterHelper {
    /** The settings last handed over; null until there are some. */
    var current: DelayStartSettings? = null
}

/** The settings of a delayed start: the hours and minutes its picker offers ([model]). */
data class DelayStartSettings(val model: DeviceModel)
