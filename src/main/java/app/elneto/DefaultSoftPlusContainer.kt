/*
 * Wraps an optional plain item as a toggle settings item whose labels come from the delegated
 * resource data. The language service is fetched from Koin on first use.
 */
package app.elneto

import options.PlainItem
import componentvalue.OptionKey
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import language.LanguageService
import app.elneto.ApplianceSettingsItem2 as ApplianceSettingsItem

/**
 * The container for displaying view with default soft plus feature.
 */
data class DefaultSoftPlusContainer(
	val option: PlainItem?,
	override val componentName: OptionKey,
	val isToggleOn: Boolean,
	private val isEnabled: Boolean,
	override val resource: ToggleViewResourceDataImpl,
): KoinComponent, ApplianceSettingsItem, LocalizedLabels by resource {
	
	override val connectivityService: LanguageService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
	
	/**
	 * Visibility follows the toggle state, so the item is hidden whenever the toggle is off.
	 */
	override fun isVisible() = isToggleOn
	
	override fun isEnabled() = isEnabled
	
	/**
	 * Yields null when there is no option to build an entry from.
	 */
	override fun action(enabled: Boolean) = option?.createEntry(enabled = enabled)
}
