package app.ui.core

import app.ui11.resolveDrawableId

/** Icons named by the back end. */
object IconNames {
    /** The drawable of the icon called [name] (the app's fallback drawable when there is none). */
    fun resolve(name: String): Int = name.resolveDrawableId()
}
