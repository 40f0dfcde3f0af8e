package app.connectivity2

import android.annotation.SuppressLint
import app.api.TemplateKey
import app.api.TextKey
import app.ui10.AppContextHolder

object ResourceStrings {
    /**
     * Returns an empty string for a null key or when no context is held, and the bracketed key
     * when lookup or formatting throws.
     */
    fun formatQuantityString(n: TemplateKey?, i: Int, vararg p: String): String {
        if (n != null) {
            try {
                val context = AppContextHolder.context
                if (context != null) {
                    val r = context.resources
                    @SuppressLint("DiscouragedApi")
                    val quantityId = r.getIdentifier(n.value.resourceName as String, "plurals", context.packageName)
                    var pluralString = r.getQuantityString(quantityId, i)
                    // Placeholders are numbered from zero, so p[0] replaces "{0}" and p[1]
                    // replaces "{1}"; unmatched placeholders stay as written.
                    p.forEachIndexed { index, s ->
                        pluralString = pluralString.replace("{$index}", s)
                    }
                    return pluralString
                }
            } catch (e: Exception) {
                return "[${n}]"
            }
        }

        return ""
    }

    /**
     * Same fallbacks as formatQuantityString: empty for a null key or missing context, bracketed
     * key on failure.
     */
    fun formatString(p: TextKey?, vararg p1: String): String {
        if (p != null) {
            try {
                val context = AppContextHolder.context
                if (context != null) {
                    val r = context.resources
                    @SuppressLint("DiscouragedApi")
                    val stringId = r.getIdentifier(p.value.resourceName as String, "string", context.packageName)
                    var string = r.getString(stringId)
                    for (i in p1.indices) {
                        string = string.replace("{$i}", p1[i])
                    }
                    return string
                }
            } catch (e: Exception) {
                return "[${p}]"
            }
        }

        return ""
    }

    fun getString2(p: TextKey?): String = formatString(p)
}
