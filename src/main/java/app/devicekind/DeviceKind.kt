package app.devicekind

/**
 * The kind of a device, with the one entry that its only importer (app/compose4/ApplianceSwitchMap)
 * names (CYCLE.md ruling 2).
 */
enum class DeviceKind {
    APPLIANCE,
}
