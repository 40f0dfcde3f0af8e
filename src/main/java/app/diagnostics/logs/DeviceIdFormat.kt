package app.diagnostics.logs

import app.text.MatchResultValue

/**
 * The device identifiers that a setup log line can carry, each with the pattern that finds it.
 * The patterns are placeholders: the entry's name as the key, then its value, in the
 * form its parser splits (LEGACY_IDENTIFIER "NAME: value", AJ_MAC_ADDRESS "AJ_MAC_value", the
 * others "NAME=value").
 */
enum class DeviceIdFormat(val pattern: IdPattern) {
    PNC(IdPattern("PNC=\\S+")),
    ELC(IdPattern("ELC=\\S+")),
    SERIAL(IdPattern("SERIAL=\\S+")),
    MAC_ADDRESS(IdPattern("MAC_ADDRESS=\\S+")),
    LEGACY_IDENTIFIER(IdPattern("LEGACY_IDENTIFIER:.+")),
    TWO_STEPS_IDENTIFIER(IdPattern("TWO_STEPS_IDENTIFIER=\\S+")),
    AJ_MAC_ADDRESS(IdPattern("AJ_MAC_\\S+")),
    GEN2_APPLIANCE_INFO(IdPattern("GEN2_APPLIANCE_INFO=\\S+")),
    GEN2_MODEL(IdPattern("GEN2_MODEL=\\S+")),
    GEN2_SERIAL(IdPattern("GEN2_SERIAL=\\S+")),
}

/** A regular expression over log lines; [match] gives the first match from [startIndex], or null. */
class IdPattern(expression: String) {
    private val regex = Regex(expression)

    fun match(text: String, startIndex: Int): MatchResultValue? =
        regex.find(text, startIndex)?.let { MatchResultValue(it.value) }
}
