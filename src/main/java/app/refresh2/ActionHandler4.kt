package app.refresh2

/**
 * A builder of named string lists (the shape that app.logging6.BaseCommandHandler
 * takes beside [ActionHandler]): the names, the entries, the values of a name, and adding values.
 */
interface ActionHandler4 {
    fun names(): Set<*>

    fun entries(): Set<*>

    fun getValuesFor(name: String): List<*>?

    fun appendAll(name: String, values: Iterable<String>)
}
