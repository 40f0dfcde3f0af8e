package analytics

/** Event parameter maps. */
object AnalyticsMaps {
    /** [params] with [key] set to [value]. */
    @JvmStatic
    fun withParam(key: String, value: String, params: Map<String, String>): Map<String, String> = params + (key to value)
}
