package app.components

import app.ui11.programName

/** The name of the program among the appliance's reported components (app.ui11's programName); null when none. */
fun Map<String, Any>.getProgramName(): String? = programName
