package tracking.params

/** An analytics event's parameters from one key and its value. */
object EventParams {
    @JvmStatic
    fun of(key: String, value: String): Map<String, String> = mapOf(key to value)
}
