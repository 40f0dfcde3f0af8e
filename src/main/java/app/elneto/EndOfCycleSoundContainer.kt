package app.elneto

import appliance.config.ConfigItem
import core.Deserializer
import core.get
import language.LanguageService

/**
 * The container for end of cycle sound options.
 */
data class EndOfCycleSoundContainer(
	val endOfCycleSoundOption: EndOfCycleSoundOption?,
	val isEnabled: Boolean,
): Deserializer, ConfigItem {
	
	override val connectivityService: LanguageService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	
	/** The currently selected sound option. */
	val sound = endOfCycleSoundOption?.sound
	
	/** The available sound options. */
	val range = endOfCycleSoundOption?.range.orEmpty()
}
