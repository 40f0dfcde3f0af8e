/*
 * Derives presence, status, boolean state and a status text key from an optional option.
 */
package app.elneto

import options.ApplianceOption
import app.api.Keys

data class WifiAlwaysOnContainer(val option: ApplianceOption?, val isEnabled: Boolean) {

	val hasOption = option != null

	val status = option?.value?.let { BooleanFeature.valueOf(it) }

	val enabledState = status?.toBoolean()

	/**
	 * Any status other than ON, including a null one, gives the off key.
	 */
	val statusText = if (status == BooleanFeature.ON) Keys.of("General_Status_On") else Keys.of("General_Status_Off")
}
