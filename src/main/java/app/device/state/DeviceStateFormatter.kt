package app.device.state

import app.device.UnitConverter

/** Formats a device's state, with its values in the units of [unitConverter]. */
class DeviceStateFormatter(val unitConverter: UnitConverter)
