package maps

/** Whether a robot cleaner can clean single zones of its maps, and why not. */
enum class CleanZoneSupport {
    NotSupported,
    NoMaps,
    NoCleanZones,
    NewMap,
    AbleToDoZoneCleaning,
    ;

    /** The names that the zone screens give these states (app.zones.ZoneStates). */
    companion object {
        /** No maps yet. */
        val Empty: CleanZoneSupport get() = NoMaps

        /** A new map waits to be saved. */
        val Available: CleanZoneSupport get() = NewMap

        /** Maps exist, none with zones to clean. */
        val NoZones: CleanZoneSupport get() = NoCleanZones
    }
}
