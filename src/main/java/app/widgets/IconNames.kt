package app.widgets

import app.ui11.resolveDrawableId

/** Icons named by the back end, as the hand-compiled rows look them up. */
object IconNames {
    /** The drawable of the icon called [name] (the app's fallback drawable when there is none). */
    @JvmStatic
    fun fromName(name: String?): Int = resolveDrawableId(name)
}
