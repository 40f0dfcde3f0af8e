package robots

/** A robot cleaner, known by its appliance id. */
interface RobotAppliance {
    val applianceId: String
}
