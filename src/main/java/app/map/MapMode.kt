package app.map

/**
 * What the robot cleaner's map screen is doing: showing the map, following the robot live,
 * replaying a past cleaning, or one of the editing modes.
 */
enum class MapMode {
    Normal,
    Live,
    History,
    MapLayers,
    SpotCleaning,
    RoomSelected,
    MergingRooms,
    SplitRoom,
    EditCleanZone,
    EditAvoidZone,
    AddVirtualWall,
    EditVirtualWall
}
