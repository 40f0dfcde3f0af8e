/*
 * Groups small stateless helpers: two range checks, a mapping from task errors to snackbar text
 * keys, a reflective read of the platform emoji-consistency set, and drawable tinting and
 * unwrapping through AndroidX compat.
 */
package app.screens2

import android.graphics.drawable.Drawable
import app.api.Keys
import app.api.TextKey
import tasks.TaskError

object MiscUtils {
    /**
     * Requires 0 <= startIndex <= endIndex <= size, and bounds are checked first: startIndex 2,
     * endIndex 5, size 4 gives IndexOutOfBoundsException, while 3, 1, 4 gives
     * IllegalArgumentException. checkFromToIndices applies the same rule.
     */
    fun checkStartEndIndices(startIndex: Int, endIndex: Int, size: Int) {
        if (startIndex < 0 || endIndex > size) throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
        if (startIndex > endIndex) throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
    }

    fun checkFromToIndices(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }

    /**
     * Returns the snackbar message appropriate for the specified [error].
     */
    fun getSnackbarMessage(error: TaskError): TextKey? {
        return when (error) {
            TaskError.TASK_NOT_ADDED -> Keys.keyOf("Snackbar_SaveTask_Err")
            TaskError.TASK_NOT_DELETED -> Keys.keyOf("Snackbar_DeleteTask_Err")
            TaskError.TASK_EXCEEDED_LIMIT -> Keys.keyOf("Err_Tasks_TooMany_Snackbar")
            // Fetch and enable failures share the generic try-again text; any other error gives
            // null.
            TaskError.FETCH_TASKS_ERROR -> Keys.keyOf("Error_TryAgain_Body")
            TaskError.ENABLE_TASK_ERROR -> Keys.keyOf("Error_TryAgain_Body")
            else -> null
        }
    }

    fun getEmojiConsistencySet(): Set<Any?> {
        return try {
            // Looked up by reflection; any failure, such as the class or method being absent, ends
            // in the catch and yields an empty set.
            val method = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
            // The method is static, so it is invoked with no receiver; a null result becomes an
            // empty set.
            val set = method.invoke(null) ?: return emptySet()
            if (set is Set<*>) {
                // A single element that is not an IntArray rejects the whole set; an empty set
                // passes and is returned as is.
                for (item in set) {
                    if (item !is IntArray) {
                        return emptySet()
                    }
                }
                set
            } else {
                emptySet()
            }
        } catch (throwable: Throwable) {
            emptySet()
        }
    }

    fun setDrawableTint(drawable: Drawable, color: Int) {
        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, color)
    }

    // Wrapped drawables yield the drawable they wrap; any other drawable is returned unchanged.
    fun unwrapDrawable(drawable: Drawable): Drawable? {
        return if (drawable is androidx.core.graphics.drawable.WrappedDrawable) {
            drawable.wrappedDrawable
        } else {
            drawable
        }
    }
}
