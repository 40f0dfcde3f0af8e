package app.connectivity2

import app.api.Keys
import app.api.TemplateKey
import app.api.TextKey

class LabelResolver {
    fun createLabel(int: Int, p: TextKey): AbbreviatedString {
        return AbbreviatedString(
            ResourceStrings.formatString(p, int.toString()),
            ResourceStrings.formatQuantityString(
                // maps a unit text key to the plural label read out for it
                when (p) {
                    // Every unit key not listed here maps to null, and formatQuantityString then
                    // returns an empty second string.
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
     * A null key yields an empty string, not an exception.
     */
    fun getPluralString(n: TemplateKey?, i: Int, vararg p: String): String {
        return ResourceStrings.formatQuantityString(n, i, *p)
    }

    fun getPluralStringForFraction(n: TemplateKey?, i: Float, vararg p: String): String {
        // Values from 0 up to but not including 1 pick the plural form for 100; negatives and
        // values of 1 or more are truncated, so 2.7 picks the form for 2.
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
        // Null or empty keys return null without a resource lookup; the inner return exits
        // resolveKey directly.
        return key?.takeIf { it.isNotEmpty() }?.let {
            return getString(Keys.keyOf(it))
        }
    }
}
