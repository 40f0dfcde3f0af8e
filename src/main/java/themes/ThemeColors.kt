package themes

import android.content.Context
import android.util.TypedValue

/** Colors of the app's theme. */
object ThemeColors {
    /** The color the theme gives the attribute [attr]; [defaultColor] when the theme has none. */
    @JvmStatic
    fun resolveColor(context: Context, attr: Int, defaultColor: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
        } else {
            defaultColor
        }
    }
}
