package app.elneto

import commands.CommandValue

/**
 * The key tone option.
 */
data class KeyToneOption(
	override val option: CommandValue,
	val titleText: String,
	val descriptionText: String,
	private val isEnabled: Boolean,
): ApplianceScheduleSettings {
	
	/** The current key tone state. */
	val isToggleOn = option.value as Boolean
	
	override fun isEnabled() = isEnabled
}
