package util.maps

/** Builds the property maps that analytics events carry. */
object DependencyScope {
    /** The properties of an event holding the one property [name] with [value]. */
    @JvmStatic
    fun propertyOf(name: String, value: String): Map<String, String> = mapOf(name to value)
}
