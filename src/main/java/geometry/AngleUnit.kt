package geometry

/** The unit in which the robot map's drawing code is given angles: degrees or radians. */
enum class AngleUnit {
    Degrees,
    Radians,
}
