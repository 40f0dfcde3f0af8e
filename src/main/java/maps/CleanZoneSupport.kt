package maps

/** Whether a robot cleaner can clean single zones of its maps, and why not. */
enum class CleanZoneSupport {
    NotSupported,
    NoMaps,
    NoCleanZones,
    NewMap,
    AbleToDoZoneCleaning,
}
