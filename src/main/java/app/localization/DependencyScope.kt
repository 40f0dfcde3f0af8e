package app.localization

import app.connectivity2.ResourceStrings

/** Looks up the app's texts by key. */
object DependencyScope {
    /** The text stored under [key], in the app's current language. */
    @JvmStatic
    fun localized(key: String): String = ResourceStrings.getString(key)
}
