package app.params

import app.appliance.params.ApplianceParamsSettings

/** The parameters of the program [programName] among the appliance's [ApplianceParamsSettings]; empty when it has none. */
fun ApplianceParamsSettings.programParams(programName: String): Map<String, Any?> = programs[programName].orEmpty()
