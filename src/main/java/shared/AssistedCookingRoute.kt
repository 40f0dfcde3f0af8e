package shared

import app.screens2.buildWelveViaRoute

/**
 * The route to the assisted cooking screen [route] of appliance [applianceId]'s cavity [cavityId]
 * at the program path [extraPath], opened from [comingFrom], with [selectedProgram] chosen.
 */
fun buildAssistedCookingRoute(
    route: String,
    applianceId: String,
    cavityId: String,
    extraPath: String,
    comingFrom: String,
    selectedProgram: String?,
): String = buildWelveViaRoute(
    route,
    applianceId,
    cavityId,
    welveViaPath = extraPath,
    openedFrom = comingFrom,
    selectedProgram = selectedProgram,
)
