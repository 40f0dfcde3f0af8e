/*
 * Turns a raw string into an OnOffState2 by stripping double quotes and uppercasing, then matching
 * by entry name or by stringValue; null or unmatched input gives NotSet.
 */
package wellbeing

object EnumParser {
    fun fromName(name: String?): OnOffState2 {
        val typeNameFixed = name?.replace("\"", "")?.uppercase()
        return OnOffState2.entries.firstOrNull { it.name == typeNameFixed } ?: OnOffState2.NotSet
    }
    fun fromCode(code: String?): OnOffState2 {
        val codeFixed = code?.replace("\"", "")?.uppercase()
        return OnOffState2.entries.firstOrNull { it.stringValue == codeFixed } ?: OnOffState2.NotSet
    }
    fun serializer() = OnOffState2.getCachedSerializer().value
}
