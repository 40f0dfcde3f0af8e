package navigation

/*
 * The places of the app that analytics tracks, as the tracked screens of app.analytics5 declare
 * them: by a numeric id, by a dotted name ("SignIn.Main"), as a step of a flow, as a whole flow,
 * or as the default and fallback entries that carry neither.
 */

/** A tracked screen known by its numeric [id]. */
abstract class ScreenWithId(val id: Int) {
    override fun toString(): String = "${javaClass.simpleName}(id=$id)"
}

/** A tracked screen known by its dotted [name]. */
abstract class NamedScreen(val name: String) {
    override fun toString(): String = name
}

/** A step of a tracked flow, known by its dotted [name]. */
abstract class NamedStep(val name: String) {
    override fun toString(): String = name
}

/** A tracked flow, known by its [name]. */
abstract class NamedFlow(val name: String) {
    override fun toString(): String = name
}

/** The tracked screen used when no other applies; it carries no arguments. */
abstract class ScreenNoArgs {
    override fun toString(): String = javaClass.simpleName
}

/** The entry tracked when a screen cannot be told; it carries no arguments. */
abstract class ScreenFallbackBase {
    override fun toString(): String = javaClass.simpleName
}
