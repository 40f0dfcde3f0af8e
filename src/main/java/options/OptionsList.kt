package options

/**
 * The options of an appliance as the device status card (app.screens2.DeviceStatusCard) is handed
 * them; no caller reads a member of it (CYCLE.md ruling 5).
 */
open class OptionsList
