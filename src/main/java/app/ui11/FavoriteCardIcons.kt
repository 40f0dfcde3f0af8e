package app.ui11

import android.content.Context
import org.koin.core.context.GlobalContext

/** The drawables of the favourite cards' icons, by name. */
object FavoriteCardIcons {
    /** The drawable named [name] in the app's resources; 0 where there is none. */
    @JvmStatic
    fun i(name: String): Int {
        val context = GlobalContext.getOrNull()?.getOrNull<Context>() ?: return 0
        return if (name.isEmpty()) 0 else context.resources.getIdentifier(name, "drawable", context.packageName)
    }
}
