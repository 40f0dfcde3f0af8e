package app.devicekind

/**
 * The kind of a device, with the one entry that its only importer (app/compose4/ApplianceSwitchMap)
 * names.
 */
enum class DeviceKind {
    APPLIANCE,
}
