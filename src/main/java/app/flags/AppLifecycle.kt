package app.flags

/** A feature switch named by its remote key. */
class FeatureSwitch(private val name: String) {
    fun key(): String = name
}

/** The feature switches of the care features (their keys: the switch's name as spelled, placeholders). */
object AppLifecycle {
    /** The dishwasher ECO nudge. */
    val careDwEcoNudge = FeatureSwitch("careDwEcoNudge")
}
