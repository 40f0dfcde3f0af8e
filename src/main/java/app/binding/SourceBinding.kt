package app.binding

/** Where a bound value comes from: its [source]. */
class SourceDefinition(val source: Any?)

/**
 * A value bound to [source]: [transform] makes the bound value from the source and [value]
 * (app.ui7.ClickActionLambda kind 14 builds it from a [SourceDefinition]).
 */
class SourceBinding(
    val source: Any?,
    val transform: (Any?, Any?) -> Any?,
    val value: Any?,
) {
    /** The bound value: [transform] of [source] and [value]. */
    fun resolve(): Any? = transform(source, value)
}
