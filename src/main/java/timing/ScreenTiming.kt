package timing

/**
 * How long a screen was shown: when it started ([startNanos]), how long it ran ([durationNanos]),
 * whether its timer runs and whether a pause stops it.
 */
class ScreenTiming(var startNanos: Long?) {
    var durationNanos: Long = 0L
    var running: Boolean = true
    var stopOnPause: Boolean = true
}
