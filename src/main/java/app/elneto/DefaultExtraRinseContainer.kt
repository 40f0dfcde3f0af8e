package app.elneto

import options.ApplianceOption
import app.appliance.config.RinseOption
import appliance.programs.SortingComparator
import appliance.config.ConfigItem
import core.Deserializer
import core.get
import language.LanguageService

/**
 * The container for displaying the default extra rinse available option.
 */
data class DefaultExtraRinseContainer(
	val option: ApplianceOption?,
	val value: RinseOption,
	val range: List<RinseOption>,
	val isEnabled: Boolean,
	val resource: DefaultExtraRinseTabsResourceData,
): Deserializer, ConfigItem {
	
	/**
	 * Resolved once on first use and shared across threads.
	 */
	override val connectivityService: LanguageService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	
	/** The range of values in sorted order. */
	val sortedRange get() = range.sortedWith(SortingComparator())
}
