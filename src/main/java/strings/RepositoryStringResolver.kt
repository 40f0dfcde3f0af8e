package strings

import app.api.TextKey
import app.connectivity2.LabelResolver

/** The texts of the recipe optimiser screens, looked up by key through the app's [LabelResolver]. */
class RepositoryStringResolver(private val labels: LabelResolver) {
    /** The text of [key]. */
    fun resolve(key: TextKey?): String = labels.getString(key)

    /** The text of [key] with [args] put into its placeholders. */
    fun format(key: TextKey?, vararg args: String): String = labels.getFormattedString(key, *args)
}
