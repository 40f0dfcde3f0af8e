package app.unit

/**
 * A unit of the duration values of a capability, whose base unit is the second.
 */
enum class VolumeUnit(private val seconds: Long) {
    HOUR(3_600L);

    /** The length of one unit in the base unit (seconds). */
    fun toBase(): Long = seconds
}
