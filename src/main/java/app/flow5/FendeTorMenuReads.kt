package app.flow5

import app.appliance13.ApplianceModel
import app.viewmapper.ViewMapperScreen
import capability.ApplianceCode
import componentvalue.OptionKey
import options.ApplianceOption2

// The reads FendeTorSectionsBuilder makes of the appliance, its screen mapper and the setting
// components, under the names it reads them by.

/** The settings that an appliance's screen mapper offers ([screen]'s setting sections). */
internal class CapabilityState(private val screen: ViewMapperScreen) {
    /**
     * The keys of the settings offered, in the mapper's order; a section whose name no key has is
     * dropped. The care menu rows are matched against these keys.
     */
    fun capabilities(): List<OptionKey> = screen.capabilities().mapNotNull { section ->
        val name = (section as? ApplianceOption2)?.key
        OptionKey.entries.firstOrNull { key -> key.key == name }
    }
}

/** The settings that the appliance's screen mapper offers. */
internal fun ApplianceModel.capabilityState(): CapabilityState = CapabilityState(capabilities)

/** The setting components (switches, selectors ...) that the mapper lists as its sections. */
internal fun ViewMapperScreen.capabilities(): List<*> = sections ?: emptyList<Any?>()

/** The component's name as a code, by which the dishwasher resources give its title and description. */
internal fun ApplianceOption2.type(): ApplianceCode = property
