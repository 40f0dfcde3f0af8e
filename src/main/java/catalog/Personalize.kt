package catalog

/**
 * The catalog entries the air quality screens look up by an appliance type's label. No file gives
 * entries, so the table is empty and a lookup gives "" (the screens then show their generic header).
 */
object Personalize {
    private val entries: Map<String, String> = emptyMap()

    /** The catalog entry for [label]; "" when the catalog has none. */
    fun lookup(label: String): String = entries[label].orEmpty()
}
