package app.map.tools

/** The map editor's tools, as the edit analytics name them. */
enum class EditTool {
    DivideRoom,
    MergeRoom,
    VirtualWall,
    AvoidZone,
}
