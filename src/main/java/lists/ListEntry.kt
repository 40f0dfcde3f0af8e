package lists

/**
 * An entry of a list, read by app.dispatch4.SemanticsLambda (kind 7) for its [id], the key of its
 * row (the member its caller uses).
 */
open class ListEntry(val id: String)
