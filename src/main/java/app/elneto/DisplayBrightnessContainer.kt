package app.elneto

import options.ApplianceOption
import app.api.Keys
import appliance.config.ConfigItem
import app.text.resolveText
import kotlin.comparisons.naturalOrder as SortingComparator
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import language.LanguageService

data class DisplayBrightnessContainer(
	val option: ApplianceOption?,
	val value: BrightnessLevel?,
	val range: List<BrightnessLevel>,
	val isEnabled: Boolean,
): KoinComponent, ConfigItem {
	
	/**
	 * Resolved once on first use, behind a lock.
	 */
	override val connectivityService: LanguageService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	
	/** The available brightness levels. */
	val levelValues: List<Float> get() = range.sortedWith(SortingComparator()).map { it.floatValue }
	
	/** The number of available brightness levels. */
	val levelCount = levelValues.size
	
	/** The text of the display brightness screen header. */
	val titleText = resolveText(Keys.of("MenuItem_DisplayBrightness"))
	
	/** The text of the brightness level header. */
	val levelHeaderText = resolveText(Keys.of("BrightnessLevel_Header"))
	
	/** The text describing the display brightness controls. */
	val descriptionText = resolveText(Keys.of("DisplayBrightness_Description"))
	
	/** The text describing the disabled state of the display brightness option. */
	val noteText = resolveText(Keys.of("Note_CantChangeSetting"))
}
