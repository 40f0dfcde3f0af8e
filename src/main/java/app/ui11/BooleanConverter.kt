package app.ui11

import routing.toRouteArgument
import wellbeing.WellbeingDehumidifierAlertEntity

/**
 * Small value helpers that the compiled classes call under this name: the merge rule of a
 * reported text field, unboxing a missing number to zero, and encoding a URL as one route segment.
 */
object BooleanConverter {
    /**
     * The merge rule of a reported text field: the [incoming] value, unless it still holds the
     * not-set marker that every field of a metrics batch starts with (the field was absent from
     * the batch), in which case the [existing] value is kept.
     */
    @JvmStatic
    fun pickString(existing: String, incoming: String): String =
        if (incoming == WellbeingDehumidifierAlertEntity.NOT_SET) existing else incoming

    /** The value, or 0 when it is missing. */
    @JvmStatic
    fun unboxOrZero(value: Int?): Int = value ?: 0

    /** [url] encoded so that it stands as a single segment of a navigation route. */
    @JvmStatic
    fun encodeUrl(url: String): String = url.toRouteArgument()

    /** The name of the country whose ISO code is [code], in the app's language; the code itself for a country with no name text. */
    @JvmStatic
    fun convert(code: String): String {
        val key = app.util.LocaleHelper.getCountryName(code) ?: return code
        return app.connectivity2.ResourceStrings.getString2(key)
    }

    /** The boolean as the appliance's number: 1 for true, 0 for false. */
    @JvmStatic
    fun toInt(value: Boolean): Int = if (value) 1 else 0
}
