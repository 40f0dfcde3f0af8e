package app.icons

import drawables.Dimens

/**
 * The app's icons. Screens find an icon's drawable by its resource name ("fridge_full",
 * "google" ...), which is the app's drawable of that name; a name the app holds no drawable for
 * gives null. Hand-compiled screens also read the object itself ([instance]) before using an icon.
 */
object AppIcons {
    /** This object, for code that reads it as a singleton instance. */
    @JvmStatic
    val instance: AppIcons get() = this

    /** The id of the app's drawable named [id], or null when there is none. */
    @JvmStatic
    fun resolveDrawableId(id: String): Int? = Dimens.findDrawable(id)

    /** The id of the app's icon drawable named [name], or null when there is none. */
    @JvmStatic
    fun iconResource(name: String): Int? = Dimens.findDrawable(name)
}
