package app.elneto

import appliance.config.ConfigItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import language.LanguageService

/**
 * The container for end of cycle sound options.
 */
data class EndOfCycleSoundContainer(
	val endOfCycleSoundOption: EndOfCycleSoundOption?,
	val isEnabled: Boolean,
): KoinComponent, ConfigItem {
	
	override val connectivityService: LanguageService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	
	/** The currently selected sound option. */
	val sound = endOfCycleSoundOption?.sound
	
	/** The available sound options. */
	val range = endOfCycleSoundOption?.range.orEmpty()
}
