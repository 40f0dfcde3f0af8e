package map

/** The floor covering of a room on the robot map. */
enum class FloorType {
    Unknown,
    Ceramic,
    Wood,
}
