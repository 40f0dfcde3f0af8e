package app.elneto

import commands.CommandValue
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import language.LanguageService

/**
 * The end of cycle sound option.
 */
data class EndOfCycleSoundOption(
	override val option: CommandValue,
	val titleText: String,
	val descriptionText: String,
	val range: List<SoundOption>,
	val soundNames: List<String>,
	val descriptions: List<String>,
	val buttonIconNames: List<String>,
	private val isEnabled: Boolean,
	val languageService: LanguageService,
): ApplianceScheduleSettings, KoinComponent {
	
	/**
	 * Separate from the languageService parameter; fetched lazily on first use.
	 */
	private val injectedLanguageService: LanguageService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	
	/** The selected end of cycle sound, or no sound when the value is unknown. */
	val sound = run {
		
		// Throws when the option value is not a String.
		val soundName = option.value as String
		
		// Unrecognised names map to NO_SOUND instead of failing.
		SoundOption.values().find { it.name == soundName } ?: SoundOption.NO_SOUND
	}
	
	override fun isEnabled() = isEnabled

	/** The range of sounds in sorted order. */
	val sortedRange get() = range.sorted()
}
