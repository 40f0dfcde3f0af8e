package zones

/** A cleaning area of the robot's map as the zone sheet's dismiss action reads it: its [id]. */
class CleaningArea(@JvmField val id: String)
