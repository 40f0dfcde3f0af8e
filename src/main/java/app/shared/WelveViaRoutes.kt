package app.shared

/**
 * The route pattern that the navigation graph registers for an assisted cooking (WelveVia) screen:
 * [route] with the appliance and cavity as query values, then each optional value that is given,
 * under the query names that app.screens2.buildWelveViaRoute fills in when it navigates there
 * (welveViaCategory, welveViaPath, welveViaSelectedProgramPath, welveViaOptionSelectionResult,
 * welveViaViewOpenedFrom, welveViaSelectedProgram), so that the two match. The values are
 * argument placeholders such as "{applianceId}" and are written as they are, not URL-encoded.
 */
fun buildRoute(
    route: String,
    applianceId: String,
    cavityId: String,
    welveViaCategory: String? = null,
    welveViaPath: String? = null,
    welveViaSelectedProgramPath: String? = null,
    welveViaOptionSelectionResult: String? = null,
    welveViaViewOpenedFrom: String? = null,
    welveViaSelectedProgram: String? = null,
): String {
    val query = listOf(
        "applianceId" to applianceId,
        "cavityId" to cavityId,
        "welveViaCategory" to welveViaCategory,
        "welveViaPath" to welveViaPath,
        "welveViaSelectedProgramPath" to welveViaSelectedProgramPath,
        "welveViaOptionSelectionResult" to welveViaOptionSelectionResult,
        "welveViaViewOpenedFrom" to welveViaViewOpenedFrom,
        "welveViaSelectedProgram" to welveViaSelectedProgram,
    ).filter { (_, value) -> !value.isNullOrEmpty() }
    return route + "?" + query.joinToString("&") { (name, value) -> "$name=$value" }
}
