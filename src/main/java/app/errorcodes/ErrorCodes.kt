/*
 * Holds two fixed lists of appliance fault code strings, one for Wi-Fi failures and one for other
 * known faults, plus a String extension that tells whether a text contains any code from a given
 * list. Matching is by substring and ignores case, so a longer message that embeds a code still
 * matches.
 */
package app.errorcodes


/**
 * Wi-Fi failure codes, kept apart from knownErrorCodes; neither entry appears in that list.
 */
val wifiErrorCodes: List<String> =
    listOf("WI-FI_FAIL_E141", "WI-FI_FAIL_E181")

/**
 * Non-Wi-Fi fault codes, used as a substring list with containsAnyIgnoreCase.
 */
val knownErrorCodes: List<String> = listOf(
    "CKG_ZONE_SW_ERROR_E011",
    "CKG_ZONE_SW_ERROR_E012",
    "CKG_ZONE_SW_ERROR_E013",
    "CKG_ZONE_SW_ERROR_E014",
    "CKG_ZONE_SW_ERROR_E015",
    "CKG_ZONE_SW_ERROR_E016",
    "SW_ERROR_E021",
    "SW_ERROR_E031",
    "SW_ERROR_E041",
    "SW_ERROR_E051",
    "DISPLAY_ELECTRONIC_FAIL_E061",
    "DISPLAY_ELECTRONIC_FAIL_E081",
    "DISPLAY_ELECTRONIC_FAIL_E091",
    "DISPLAY_ELECTRONIC_FAIL_E0C1",
    "DISPLAY_TEMP_TOO_HIGH_E0A1",
    "ZONE_ILLUMINATION_FAIL_E201",
    "ZONE_ILLUMINATION_FAIL_E211",
    "ZONE_ILLUMINATION_FAIL_E221",
    "ZONE_ILLUMINATION_FAIL_E231",
    "ZONE_ILLUMINATION_FAIL_E241",
    "MAINS_CONNECTION_ERROR_E311",
    "MAINS_CONNECTION_ERROR_E312",
    "MAINS_CONNECTION_ERROR_E313",
    "MAINS_CONNECTION_ERROR_E314",
    "MAINS_CONNECTION_ERROR_E315",
    "MAINS_CONNECTION_ERROR_E316",
    "MAINS_VOLTAGE_TOO_LOW_E321",
    "MAINS_VOLTAGE_TOO_LOW_E322",
    "MAINS_VOLTAGE_TOO_LOW_E323",
    "MAINS_VOLTAGE_TOO_LOW_E324",
    "MAINS_VOLTAGE_TOO_LOW_E325",
    "MAINS_VOLTAGE_TOO_LOW_E326",
    "INTERNAL_COMM_FAIL_E841",
    "INTERNAL_COMM_FAIL_E851",
    "INTERNAL_COMM_FAIL_E871",
    "TOUCH_NOT_PROPER_WORK_E911",
    "TOUCH_NOT_PROPER_WORK_E921",
    "TOUCH_NOT_PROPER_WORK_E931",
    "TOUCH_NOT_PROPER_WORK_E941",
    "TOUCH_NOT_PROPER_WORK_E961",
    "TOUCH_NOT_PROPER_WORK_E971",
    "TOUCH_NOT_PROPER_WORK_E981",
    "TOUCH_NOT_PROPER_WORK_E991",
    "TOUCH_NOT_PROPER_WORK_E9A1",
    "TOUCH_NOT_PROPER_WORK_E9B1",
    "TOUCH_NOT_PROPER_WORK_E9C1",
    "KNOB_ERROR_E951",
    "DISPLAY_NOT_PROPER_WORK_E9F1"
)

/**
 * True when this string contains any entry, ignoring case; an empty list
 * always gives false.
 */
fun String.containsAnyIgnoreCase(errors: List<String>): Boolean {
    // find stops at the first entry found; for example "err: sw_error_e021 seen" matches
    // "SW_ERROR_E021" because contains is called with ignoreCase set to true.
    return errors.find { error ->
        this.contains(error, true)
    } != null
}
