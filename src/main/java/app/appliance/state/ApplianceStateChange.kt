package app.appliance.state

import app.flow12.PelrovoError

/**
 * A change of an appliance's state as the merged callbacks copy it: the error it reports and the
 * values it sets.
 */
data class ApplianceStateChange(
    val error: PelrovoError? = null,
    val values: Map<String, String> = emptyMap(),
)
