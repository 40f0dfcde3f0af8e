package app.ui10

import org.json.JSONObject

/**
 * The optional-field readers of [ScreenHelpers] under the short names that the compiled JSON
 * parsers call (`C2_2.l("type", json)`): each hands on to the reader of the same kind.
 */
object C2_2 {
    /** The string at [key], or null where it is absent or JSON null. */
    @JvmStatic
    fun l(key: String, data: JSONObject): String? = ScreenHelpers.stringOrNull(key, data)

    /** The boolean at [key], or null where it is absent or JSON null. */
    @JvmStatic
    fun f(key: String, data: JSONObject): Boolean? = ScreenHelpers.booleanOrNull(key, data)

    /** The int at [key], or null where it is absent or JSON null. */
    @JvmStatic
    fun g(key: String, data: JSONObject): Int? = ScreenHelpers.intOrNull(key, data)
}
