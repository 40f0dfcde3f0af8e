package app.ui10

/**
 * The list helpers of InteropUtils.kt (top-level functions of this package, compiled into the
 * facade InteropUtilsKt) under the name their Kotlin callers give them,
 * `InteropUtils.asMappedList(...)`.
 */
object InteropUtils {
    /** [list] with [transform] applied to each element. */
    @JvmStatic
    fun <T, R> asMappedList(list: List<T>, transform: (T) -> R): List<R> = list.map(transform)
}
