package wellbeing

/** A saved map of a Pure i9 robot, or the map of its last session: its id, version, rotation and zones. */
data class RvcMapRef(val mapId: String?, val mapVersion: Int?, val rotation: Float? = null, val zones: List<Any?>? = null)

/** The robot model of a Pure i9, as app.appliance32.WellbeingRvcMiddleware tells the models apart (by position). */
enum class RvcModel { Unknown, PureI9, PureI92, PureI9Plus }

/**
 * A Pure i9 robot as the robot's middleware reads it (app.appliance32.WellbeingRvcMiddleware
 * handleRvcState): its status, the session it last reported, its maps, and whether a map was asked for.
 * The store builds its robots as cleaning.ApplianceWrapper; nothing builds this model yet.
 */
abstract class PureI9Appliance : WellbeingStateBase() {
    abstract val applianceId: String
    abstract val deviceName: String
    abstract val model: RvcModel
    abstract val robotState: RvcStatus
    abstract val lastKnownAltaRo: RvcMapRef?
    abstract val currentMap: RvcMapRef?
    abstract val isMapRequested: Boolean
    abstract val interactiveMaps: List<RvcMapRef>?

    /** This robot with the three values the middleware keeps. */
    abstract fun copy(currentMap: RvcMapRef?, isMapRequested: Boolean, lastKnownAltaRo: RvcMapRef?): PureI9Appliance
}
