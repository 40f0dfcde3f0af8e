package text

import app.api.TextKey
import labels.Labels

/** The text of a field's message key; "" when there is none. */
object TextUtils {
    @JvmStatic
    fun orEmpty(key: TextKey?): String = if (key == null) "" else Labels.resolve(key)
}
