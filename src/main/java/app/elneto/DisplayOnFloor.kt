package app.elneto

import options.ApplianceOption

data class DisplayOnFloor(
	val component: ApplianceOption,
	val titleText: String,
	val descriptionText: String,
	val isEnabled: Boolean,
) {
	
	/** The status of the Display on Floor feature. */
	val isActive = IndicatorMode.values().firstOrNull { it.value == component.value }.let { it ?: IndicatorMode.Off }.let { it != IndicatorMode.Off }
}
