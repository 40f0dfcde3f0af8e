package app.map

/**
 * What the robot map screen is doing: showing the live or a past map, or one of the editors
 * (zones, virtual walls, rooms, layers).
 */
enum class MapEditMode {
    Normal,
    Live,
    History,
    RoomSelected,
    SpotCleaning,
    ZoneEditor,
    EditZone,
    AddCleanZone,
    EditCleanZone,
    AddAvoidZone,
    NewAvoidZone,
    EditAvoidZone,
    AddVirtualWall,
    NewWall,
    EditVirtualWall,
    EditWall,
    RoomCleanEditor,
    MergingRooms,
    Merge,
    SplitRoom,
    Divide,
    MapLayers,
}
