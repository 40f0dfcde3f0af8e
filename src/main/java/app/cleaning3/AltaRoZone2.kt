package app.cleaning3

/** A zone the robot classified on its map: its name, how it is treated and its outline. */
data class AltaRoZone2(
    val name: String,
    val level: CleanLevel2?,
    val points: List<PathPoint>,
)
