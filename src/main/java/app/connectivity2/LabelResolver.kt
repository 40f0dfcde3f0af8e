/*
 * Turns text keys into display strings through ResourceStrings. createLabel pairs a number's
 * formatted unit text with a plural spoken label picked from a fixed key table,
 * getPluralStringForFraction maps fractional quantities to integer ones, and resolveKey guards
 * against null and empty names. Most remaining members are alternative names that forward to
 * getString or getFormattedString, with the String overloads first building a key through
 * Keys.keyOf.
 */
package app.connectivity2

import app.api.Keys
import app.api.TemplateKey
import app.api.TextKey

open class LabelResolver {
    /**
     * Both texts receive the number's decimal string as placeholder {0}, and the plural text also
     * uses the number as its quantity; for example 3 with Timer_Hours formats Timer_Hours with "3"
     * and the readerlabel_hours plural for quantity 3 with "3".
     */
    fun createLabel(int: Int, p: TextKey): AbbreviatedString {
        return AbbreviatedString(
            ResourceStrings.formatString(p, int.toString()),
            ResourceStrings.formatQuantityString(
                // maps a unit text key to the plural label read out for it
                when (p) {
                    // Branches are tried top to bottom and a branch may list two keys; a key not
                    // in the table gives a null plural key, for which formatQuantityString returns
                    // an empty string.
                    Keys.keyOf("Unit_Centiliters"), Keys.keyOf("Unit_Centiliters_Short") -> Keys.pluralKeyOf("readerlabel_cl")
                    Keys.keyOf("Feed_Status_Days") -> Keys.pluralKeyOf("ReaderLabel_DaysAgo")
                    Keys.keyOf("Value_Grams") -> Keys.pluralKeyOf("readerlabel_grams")
                    Keys.keyOf("Timer_Hours"), Keys.keyOf("Time_Hours_Short") -> Keys.pluralKeyOf("readerlabel_hours")
                    Keys.keyOf("Time_Minutes_Short"), Keys.keyOf("Timer_Minutes") -> Keys.pluralKeyOf("readerlabel_minutes")
                    Keys.keyOf("Timer_Seconds"), Keys.keyOf("Time_Seconds_Short") -> Keys.pluralKeyOf("readerlabel_seconds")
                    Keys.keyOf("Feed_Status_Hours") -> Keys.pluralKeyOf("ReaderLabel_HoursAgo")
                    Keys.keyOf("Value_Kilograms") -> Keys.pluralKeyOf("readerlabel_kilograms")
                    Keys.keyOf("Unit_KwH") -> Keys.pluralKeyOf("readerlabel_kwh")
                    Keys.keyOf("Value_Lbs") -> Keys.pluralKeyOf("readerlabel_lbs")
                    Keys.keyOf("Unit_Liters_short") -> Keys.pluralKeyOf("readerlabel_liters")
                    Keys.keyOf("AirDimension_m3_unit") -> Keys.pluralKeyOf("readerlabel_mcubed")
                    Keys.keyOf("Feed_Status_Minutes") -> Keys.pluralKeyOf("ReaderLabel_MinutesAgo")
                    Keys.keyOf("Unit_Milliliters") -> Keys.pluralKeyOf("readerlabel_mL")
                    Keys.keyOf("Surface_AreaUnit_Value_Metric") -> Keys.pluralKeyOf("readerlabel_msquared")
                    else -> null
                },
                int,
                int.toString()
            )
        )
    }

    /**
     * The quantity i only selects the plural form and is not inserted itself; pass it in p as well
     * to fill a placeholder.
     */
    fun getPluralString(n: TemplateKey?, i: Int, vararg p: String): String {
        return ResourceStrings.formatQuantityString(n, i, *p)
    }

    fun getPluralStringForFraction(n: TemplateKey?, i: Float, vararg p: String): String {
        // Values in [0, 1) use quantity 100; all others are truncated toward zero by toInt, so 2.7
        // uses 2, and -0.5 falls outside the range and uses 0.
        if (i in 0.0f..<1.0f) {
            return ResourceStrings.formatQuantityString(n, 100, *p)
        } else {
            return ResourceStrings.formatQuantityString(n, i.toInt(), *p)
        }
    }

    fun getString(p: TextKey?): String {
        return ResourceStrings.getString2(p)
    }

    fun getFormattedString(p: TextKey?, vararg p2: String): String {
        return ResourceStrings.formatString(p, *p2)
    }

    fun resolveKey(key: String?): String? {
        // Null or empty names return null without a lookup; the inner return leaves resolveKey
        // with the text of the named key.
        return key?.takeIf { it.isNotEmpty() }?.let {
            return getString(Keys.keyOf(it))
        }
    }

    /** Like [resolveKey], with the key's placeholders filled from [args]. */
    fun resolveKey(key: String?, vararg args: String): String? =
        key?.takeIf { it.isNotEmpty() }?.let { getFormattedString(Keys.keyOf(it), *args) }

    /** The plural text of the key of the same name as [n]. */
    fun getPluralString(n: TextKey?, i: Int, vararg p: String): String =
        getPluralString(n?.let { Keys.pluralKeyOf(it.toString()) }, i, *p)

    /**
     * Alias of the TemplateKey form of getPluralString.
     */
    fun formatPlural(n: TemplateKey?, i: Int, vararg p: String): String = getPluralString(n, i, *p)

    // The other names under which the code reads a text through a label resolver; the String
    // forms take the key's name.
    fun getString(key: String): String = getString(Keys.keyOf(key))

    /** The text of [key] with its placeholders filled from [args]. */
    fun getString(key: TextKey?, vararg args: String): String = getFormattedString(key, *args)

    /**
     * Name-based overload: the key is built from the name, then formatted like the TextKey form.
     */
    fun getFormattedString(key: String, vararg args: String): String = getFormattedString(Keys.keyOf(key), *args)

    /**
     * JvmName is needed because a vararg parameter compiles to an array, so this Array overload
     * would otherwise clash with the vararg one on the JVM.
     */
    @JvmName("getFormattedStringArray")
    fun getFormattedString(key: TextKey?, args: Array<String>): String = getFormattedString(key, *args)

    /**
     * Same JVM clash as above with getString's vararg form, hence its own JVM name.
     */
    @JvmName("getStringArray")
    fun getString(key: TextKey?, args: Array<String>): String = getFormattedString(key, *args)

    /**
     * Like getString, with no placeholders filled.
     */
    fun getString2(key: TextKey?): String = getString(key)

    /**
     * From here on each member is an alias of getString or getFormattedString; none adds behaviour
     * beyond building the key from a name.
     */
    fun resolve(key: TextKey?, vararg args: String): String = getFormattedString(key, *args)

    fun resolve(key: String, vararg args: String): String = getFormattedString(Keys.keyOf(key), *args)

    fun format(key: TextKey?, vararg args: String): String = getFormattedString(key, *args)

    /**
     * JVM name kept distinct from the vararg format for the same reason.
     */
    @JvmName("formatArray")
    fun format(key: TextKey?, args: Array<String>): String = getFormattedString(key, *args)

    fun translate(key: TextKey?, vararg args: String): String = getFormattedString(key, *args)

    fun translate(key: String, vararg args: String): String = getFormattedString(Keys.keyOf(key), *args)

    fun text(key: TextKey?, vararg args: String): String = getFormattedString(key, *args)

    fun text(key: String, vararg args: String): String = getFormattedString(Keys.keyOf(key), *args)

    fun label(key: TextKey?): String = getString(key)

    fun label(key: String): String = getString(Keys.keyOf(key))

    fun localize(key: TextKey?, vararg args: String): String = getFormattedString(key, *args)

    fun localize(key: String, vararg args: String): String = getFormattedString(Keys.keyOf(key), *args)

    fun get(key: String): String = getString(Keys.keyOf(key))

    fun getLabel(key: String): String = getString(Keys.keyOf(key))

    fun formatLabel(key: String, vararg args: String): String = getFormattedString(Keys.keyOf(key), *args)

    fun resolveLabel(key: TextKey?): String = getString(key)

    fun resolveLabel(key: String): String = getString(Keys.keyOf(key))

    fun resolveString(key: String, vararg args: String): String = getFormattedString(Keys.keyOf(key), *args)

    fun stringFor(key: String): String = getString(Keys.keyOf(key))

    fun string(key: String): String = getString(Keys.keyOf(key))

    fun resolveText(key: TextKey?, vararg args: String): String = getFormattedString(key, *args)

    fun resolveText(key: String, vararg args: String): String = getFormattedString(Keys.keyOf(key), *args)

    fun localized(key: TextKey?, vararg args: String): String = getFormattedString(key, *args)

    fun localized(key: String, vararg args: String): String = getFormattedString(Keys.keyOf(key), *args)

    fun forKey(key: String): String = getString(Keys.keyOf(key))

    /**
     * The static forms: `LabelResolver.resolve(key)`, `LabelResolver.getString(key)` and
     * `LabelResolver.textKey(name)` read through [ResourceStrings] without an instance.
     */
    companion object {
        fun resolve(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

        fun getString(key: TextKey?): String = ResourceStrings.getString2(key)

        // Only builds the key; it reads no text.
        fun textKey(key: String): TextKey = Keys.keyOf(key)
    }
}
