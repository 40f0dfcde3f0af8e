package util

import android.content.Context
import org.koin.core.context.GlobalContext

/** Drawables by name. */
object IconResources {
    /** The id of the app's drawable called [name], 0 where there is none. */
    fun drawableId(name: String?): Int {
        if (name.isNullOrEmpty()) return 0
        val context = GlobalContext.getOrNull()?.getOrNull<Context>() ?: return 0
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }
}
