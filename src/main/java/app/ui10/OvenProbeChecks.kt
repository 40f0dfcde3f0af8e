package app.ui10

import appliance.oven.OvenStatus

/** Whether any cavity of [oven] has its temperature limited. */
fun hasLimitedCavities(oven: OvenStatus): Boolean = oven.getCavities().any { it.isTemperatureLimited() }

/**
 * Whether [oven]'s model is kept from the food probe. No file names such models, so none is
 * (a placeholder, like [isRestrictedModel]).
 */
fun isProbeExcluded(@Suppress("UNUSED_PARAMETER") oven: OvenStatus): Boolean = false
