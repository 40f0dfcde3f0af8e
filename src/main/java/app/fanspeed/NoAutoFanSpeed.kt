package app.fanspeed

/** The auto fan speed state of an appliance that has none. */
object NoAutoFanSpeed
