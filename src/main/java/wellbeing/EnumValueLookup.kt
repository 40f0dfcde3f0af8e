/*
 * Resolves a string to a TimerConfig by its label or by its code. Both paths strip double quotes
 * and uppercase the input first. Null or unmatched input gives NotSet.
 */
package wellbeing

import wellbeing.OnOffState as TimerConfig

object EnumValueLookup {
    fun fromLabel(label: String?): TimerConfig {
        val cleanLabel = label?.replace("\"", "")?.uppercase()
        return TimerConfig.values().firstOrNull {
            it.label == cleanLabel
        } ?: TimerConfig.NotSet
    }

    fun fromCode(code: String?): TimerConfig {
        // Stripping quotes lets raw JSON text such as "\"ON\"" match a code written without
        // quotes.
        val cleanCode = code?.replace("\"", "")?.uppercase()
        return TimerConfig.values().firstOrNull {
            it.code == cleanCode
        } ?: TimerConfig.NotSet
    }
}
