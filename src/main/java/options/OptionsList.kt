package options

/**
 * The options of an appliance as the device status card (app.screens2.DeviceStatusCard) is handed
 * them; no caller reads a member of it.
 */
open class OptionsList
