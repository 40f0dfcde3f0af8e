package app.cleaning3

/** A zone of a robot's cleaning history, its corners given as points (app.ac.commands.ApplianceController). */
fun AltaRoZone(zoneId: String?, type: CleanLevel, vertices: List<PathPoint>): AltaRoZone =
    AltaRoZone(zoneId, type, ArrayList<Any?>(vertices))
