package app.ui.mapping

import app.appliance.model.Appliance
import app.evlator.ApplianceComponentFilter
import appliances.MenuAppliance
import componentvalue.ArrayValue
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey

/** Whether the appliance supports shortcuts (as [ApplianceComponentFilter.supportsShortcuts]). */
fun ApplianceComponentFilter.supportsShortcut(appliance: Appliance): Boolean = supportsShortcuts(appliance)

/** Where the shortcuts of each appliance are read from. */
val ApplianceComponentFilter.repositories: ShortcutRepositories
    get() = ShortcutRepositories

/** The shortcut sources of the appliances. */
object ShortcutRepositories {
    /** The shortcut source of [appliance]: its shortcut program list. */
    fun repositoryFor(appliance: Appliance): ShortcutRepository = ComponentShortcutRepository
}

/** A source of an appliance's shortcuts. */
interface ShortcutRepository {
    suspend fun countShortcuts(appliance: Appliance): Int
}

/**
 * Reads the shortcuts from the appliance's shortcut program list component: its count is the
 * number of entries in the list (0 for an appliance that reports no list).
 */
object ComponentShortcutRepository : ShortcutRepository {
    override suspend fun countShortcuts(appliance: Appliance): Int {
        val components = (appliance as? MenuAppliance)?.state()?.components ?: return 0
        val component = components[OptionKey.ShortcutProgramList.key()] as? EcpApplianceComponent ?: return 0
        return (component.value as? ArrayValue<*>)?.currentValue?.size ?: 0
    }
}
