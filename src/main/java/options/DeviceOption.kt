package options

/** An option of a device (CYCLE.md ruling 5). */
interface DeviceOption
