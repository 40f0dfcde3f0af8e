package app.appliance.params

import app.appliance.model.Appliance

/**
 * The parameters of an appliance as its snapshot holds them: the [appliance], its [settings] (the
 * components it reports and the parameters of each program), its [status], the [program] it runs
 * and whether it is remote controlled ([isRemote]).
 */
data class ApplianceParams(
    val appliance: Appliance,
    val settings: ApplianceParamsSettings,
    val status: Any? = null,
    val program: String? = null,
    val isRemote: Boolean = false,
)

/** The components an appliance reports ([components], by key) and the parameters of each of its programs ([programs], by program name). */
data class ApplianceParamsSettings(
    val components: Map<String, Any> = emptyMap(),
    val programs: Map<String, Map<String, Any?>> = emptyMap(),
)
