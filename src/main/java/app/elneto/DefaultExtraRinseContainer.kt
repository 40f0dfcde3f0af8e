package app.elneto

import options.ApplianceOption
import app.appliance.config.RinseOption
import kotlin.comparisons.naturalOrder as SortingComparator
import appliance.config.ConfigItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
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
): KoinComponent, ConfigItem {
	
	/**
	 * Resolved once on first use and shared across threads.
	 */
	override val connectivityService: LanguageService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

	/** The container under the names the washer dryer gives ([option], [resource], [isEnabled], [range], [value]). */
	constructor(
		defaultExtraRinseComponent: ApplianceOption?,
		defaultExtraRinseTabsData: DefaultExtraRinseTabsResourceData,
		isEnabled: Boolean,
		rinseModesOptions: List<RinseOption>,
		selectedDefaultExtraRinse: RinseOption,
	) : this(
		option = defaultExtraRinseComponent,
		value = selectedDefaultExtraRinse,
		range = rinseModesOptions,
		isEnabled = isEnabled,
		resource = defaultExtraRinseTabsData,
	)
	
	/** The range of values in sorted order. */
	val sortedRange get() = range.sortedWith(SortingComparator())
}
