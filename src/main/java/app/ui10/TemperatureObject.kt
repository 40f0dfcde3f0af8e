package app.ui10

/**
 * The value helpers of Temperature.kt under the object name that their Kotlin and Java callers
 * give (`Temperature.clamp(...)`, `Temperature.scale(...)`), plus the appliance list's id filter.
 */
object Temperature {

    /**
     * The appliance ids that the appliance list leaves out. No file names any,
     * so the set is empty and every appliance is kept.
     */
    private val ignoredIds: Set<String> = emptySet()

    /** Whether the appliance list leaves out the appliance of [id]. */
    @JvmStatic
    fun isIgnoredId(id: String?): Boolean = id != null && id in ignoredIds

    /** An indoor sensor reading kept at most [max] (and not below 0), as [coerceIn] does. */
    @JvmStatic
    fun convert(value: Float, max: Float): Float = coerceIn(value, 0f, max)

    /** The same as [convert], under the name the purifier mapper gives. */
    @JvmStatic
    fun scale(value: Float, max: Float): Float = convert(value, max)

    /** [value] kept within [min] to [max], as [coerceIn] does. */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = coerceIn(value, min, max)
}
