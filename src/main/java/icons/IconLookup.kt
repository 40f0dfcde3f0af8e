package icons

import app.icons.AppIcons

/** Icon drawables by the icon names the backend and the mode models give. */
object IconLookup {
    /** The id of the icon drawable named [name], or null when the app has none. */
    @JvmStatic
    fun iconFor(name: String): Int? = AppIcons.iconResource(name)
}
