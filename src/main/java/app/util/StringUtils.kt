package app.util

/**
 * String helpers for matching component and property keys.
 */
object StringUtils {
    /** True when [key] is the same key as [other], comparing case as [ignoreCase] says. */
    @JvmStatic
    fun matchesKey(key: String?, other: String?, ignoreCase: Boolean): Boolean = key.equals(other, ignoreCase)
}
