package mapconfig

/**
 * The set-up of a map view (app/device/ui/ApplianceComposable.kt, kind 1, built as MapConfig() where none is
 * given): no members that its callers read.
 */
class MapConfig
