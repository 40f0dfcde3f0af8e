package app.compose

import app.api.Keys
import app.connectivity2.ResourceStrings

/** The texts a screen's scaffold reads by key. */
object DependencyScope {
    /** The text of the header key [key]. */
    @JvmStatic
    fun headerText(key: String): String = ResourceStrings.getString2(Keys.keyOf(key))
}
