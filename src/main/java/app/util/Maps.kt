package app.util

/** Map helpers under the names the analytics builders call. */
object Maps {
    /** A map of the one entry [key] to [value] as text (null stays null). */
    @JvmStatic
    fun entryOf(key: String, value: Any?): Map<String, String?> = mapOf(key to value?.toString())
}
