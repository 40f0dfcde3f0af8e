package app.resources

import app.internal.StringFormatter

/** The app's shared text resources, as the hood screens reach them. */
object AppResources {
    /** The formatter that reads the texts of keys. */
    fun formatter(): StringFormatter = StringFormatter
}
