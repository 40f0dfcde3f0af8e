package app.elneto

import options.PlainItem

/**
 * The container for displaying the auto door opener view.
 */
data class AutoDoorOpener(
	val component: PlainItem,
	val titleText: String,
	val descriptionText: String,
	val isEnabled: Boolean,
) {
	
	/**
	 * Mirrors the component value at construction; later changes to it are not reflected.
	 */
	val isChecked = component.value
}
