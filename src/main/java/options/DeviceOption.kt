package options

/** An option of a device. */
interface DeviceOption
