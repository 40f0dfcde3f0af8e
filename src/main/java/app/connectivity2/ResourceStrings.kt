/*
 * Looks up Android string and plural resources by the resource name carried in a key, using the
 * context from AppContextHolder, and fills numbered placeholders {0}, {1} and so on with the given
 * arguments in order. A null key or a missing context gives an empty string, and any exception
 * during lookup gives the key's text in brackets. formatString and formatQuantityString do the
 * work, and the other names forward to formatString.
 */
package app.connectivity2

import android.annotation.SuppressLint
import app.api.Keys
import app.api.TemplateKey
import app.api.TextKey
import app.ui10.AppContextHolder

object ResourceStrings {
    @JvmStatic
    fun formatQuantityString(n: TemplateKey?, i: Int, vararg p: String): String {
        if (n != null) {
            try {
                val context = AppContextHolder.context
                if (context != null) {
                    val r = context.resources
                    @SuppressLint("DiscouragedApi")
                    val quantityId = r.getIdentifier(n.value.resourceName as String, "plurals", context.packageName)
                    // The quantity picks the plural form under the resources' locale rules and is
                    // not inserted into the text itself.
                    var pluralString = r.getQuantityString(quantityId, i)
                    // Placeholders are replaced one index at a time, so "{0} of {1}" with "a", "b"
                    // gives "a of b"; an argument containing a later placeholder such as "{1}" is
                    // replaced in the later pass.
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

    @JvmStatic
    fun formatString(p: TextKey?, vararg p1: String): String {
        if (p != null) {
            try {
                val context = AppContextHolder.context
                if (context != null) {
                    val r = context.resources
                    @SuppressLint("DiscouragedApi")
                    val stringId = r.getIdentifier(p.value.resourceName as String, "string", context.packageName)
                    // Same lookup as the plural form, for the string resource type; unknown names
                    // throw into the bracketed fallback.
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

    /**
     * With no arguments, any placeholders in the text stay as written.
     */
    @JvmStatic
    fun getString2(p: TextKey?): String = formatString(p)

    /**
     * The text of the Android string resource [resId] (as the Int placeholder values of an error
     * carry them); empty when no context is held, the bracketed id when the lookup throws.
     */
    @JvmStatic
    fun getString(resId: Int): String {
        val context = AppContextHolder.context ?: return ""
        return try {
            context.resources.getString(resId)
        } catch (e: Exception) {
            "[$resId]"
        }
    }

    // The other names under which the code reads the text of a key; each one is formatString,
    // and the String forms take the key's name.
    @JvmStatic
    fun formatString(key: String, vararg args: String): String = formatString(Keys.keyOf(key), *args)

    /**
     * The aliases from here on differ only in name or in taking a key name instead of a key.
     */
    @JvmStatic
    fun getString(key: TextKey?, vararg args: String): String = formatString(key, *args)

    @JvmStatic
    fun getString(key: String, vararg args: String): String = formatString(Keys.keyOf(key), *args)

    @JvmStatic
    fun getFormattedString(key: TextKey?, vararg args: String): String = formatString(key, *args)

    @JvmStatic
    fun getFormattedString(key: String, vararg args: String): String = formatString(Keys.keyOf(key), *args)

    @JvmStatic
    fun format(key: TextKey?, vararg args: String): String = formatString(key, *args)

    @JvmStatic
    fun resolve(key: TextKey?, vararg args: String): String = formatString(key, *args)

    @JvmStatic
    fun text(key: TextKey?, vararg args: String): String = formatString(key, *args)

    @JvmStatic
    fun get(key: TextKey?, vararg args: String): String = formatString(key, *args)

    @JvmStatic
    fun of(key: TextKey?, vararg args: String): String = formatString(key, *args)

    @JvmStatic
    fun localized(key: TextKey?, vararg args: String): String = formatString(key, *args)

    @JvmStatic
    fun getStringOf(key: TextKey?, vararg args: String): String = formatString(key, *args)

    @JvmStatic
    fun translate(key: TextKey?, vararg args: String): String = formatString(key, *args)

    @JvmStatic
    fun string(key: TextKey?, vararg args: String): String = formatString(key, *args)

    @JvmStatic
    fun resolveText(key: TextKey?, vararg args: String): String = formatString(key, *args)

    @JvmStatic
    fun resolveText(key: String, vararg args: String): String = formatString(Keys.keyOf(key), *args)

    /** The key of the given name, as [Keys.keyOf]. */
    @JvmStatic
    fun key(name: String): TextKey = Keys.keyOf(name)

    /**
     * Same as key.
     */
    @JvmStatic
    fun forKey(name: String): TextKey = Keys.keyOf(name)

    /** The text of [key] ([formatString] with no arguments), under the short name that hand-compiled screens call. */
    @JvmStatic
    fun c(key: TextKey?): String = formatString(key)
}
