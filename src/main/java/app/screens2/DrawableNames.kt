package app.screens2

import android.annotation.SuppressLint
import app.ui10.AppContextHolder

/**
 * The id of the app's drawable called [name] (an icon named in the resource table), or 0 when
 * no context is held yet or the app has no drawable of that name.
 */
@SuppressLint("DiscouragedApi")
fun resolveStringResource(name: String): Int {
    val context = AppContextHolder.context ?: return 0
    return context.resources.getIdentifier(name, "drawable", context.packageName)
}
