package tracking

/** Tracks the screens of a flow in its [analyticsScope] (null while there is none). */
class ScreenTracker(private val scope: Any? = null) {
    fun analyticsScope(): Any? = scope
}
