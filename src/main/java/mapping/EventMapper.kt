package mapping

/**
 * Maps an event before it is written; null drops it. [kind] tells the callers' constants apart
 * (typecheck/CardStateLambda.kt, left out, builds EventMapper(11) for its analytics storage);
 * every kind hands the event on unchanged unless a subclass maps it.
 */
open class EventMapper(val kind: Int) {
    open fun map(event: Any): Any? = event
}
