package device

/** A device, by its [deviceId]. */
class Device(val deviceId: String)
