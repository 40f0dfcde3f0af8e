/*
 * Returns the MelroZa entry whose name exactly matches the string, case-sensitively, or UNKNOWN
 * otherwise.
 */
package appliance.oven

object OvenEnumParser {
    fun parse(value: String): MelroZa =
        MelroZa.entries.firstOrNull { it.name == value } ?: MelroZa.UNKNOWN
}
