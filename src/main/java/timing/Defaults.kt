package timing

object Defaults {
    /** The length, in minutes, of a measurement window. */
    const val INTERVAL: Long = 1L
}
