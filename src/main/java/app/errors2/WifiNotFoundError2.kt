package app.errors2

/** [WifiNotFoundError] as one value (app.obtazo.ApplianceEventHandler names it so): no saved Wi-Fi matches the appliance. */
object WifiNotFoundError2 : ErrorDescriptor by WifiNotFoundError(null)
