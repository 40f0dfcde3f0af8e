package app.util

/** Builds the attribute maps that error reports carry. */
object DependencyScope {
    /** A map holding the one attribute [key] with [value]. */
    @JvmStatic
    fun mapOf(key: String, value: String): Map<String, String> = kotlin.collections.mapOf(key to value)
}
