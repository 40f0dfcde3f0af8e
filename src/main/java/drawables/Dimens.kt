package drawables

import com.ixretra.oneapp.android.R

/**
 * Drawables of the app looked up by name. The tree holds no table of other names for drawables,
 * so a name is found here only as the resource name of one of the app's drawables (a field of
 * R.drawable of the app's package).
 */
object Dimens {

    /** The id of the app's drawable whose resource name is [name], or null when there is none. */
    fun findDrawable(name: String): Int? =
        try {
            R.drawable::class.java.getField(name).getInt(null)
        } catch (e: ReflectiveOperationException) {
            null
        }
}
