package wellbeing

import caldatia.removeWhiteSpaces

/**
 * Converts a string to a [OnOffSetting] and if the string doesn't match
 * any [OnOffSetting]  returns [OnOffSetting.NotSet].
 */
fun String?.toWellbeingOperationModes(): OnOffSetting {
    // The input is stripped of whitespace and uppercased before comparing, so " on " matches ON;
    // null or no match yields NotSet.
    return OnOffSetting.values().firstOrNull { it.getOperationMode() == this?.removeWhiteSpaces()?.uppercase() }
        ?: OnOffSetting.NotSet
}

/**
 * The companion of [OnOffSetting] (its Java form keeps one in OnOffSetting.Companion): the
 * setting read from the appliance's text.
 */
class OperationModeLookup {
    fun fromString(value: String?): OnOffSetting = value.toWellbeingOperationModes()
}
