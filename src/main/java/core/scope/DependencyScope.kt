package core.scope

/** Builds the parameter maps that analytics events carry. */
object DependencyScope {
    /** The parameters of an event holding the one parameter [name] with [value]. */
    @JvmStatic
    fun paramsOf(name: String, value: String): Map<String, String> = mapOf(name to value)
}
