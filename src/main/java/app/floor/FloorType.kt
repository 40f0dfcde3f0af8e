package app.floor

/** The floor types a robot can be told it cleans (the entries callers name). */
enum class FloorType {
    Wood,
    Ceramic,
}
