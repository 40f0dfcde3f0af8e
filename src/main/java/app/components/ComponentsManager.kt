package app.components

import app.alerts.ReportComponent
import app.capabilities.ComponentInfo
import app.optimistic.ApplianceRepository
import app.optimistic.UpdateSource
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey

/**
 * The components of one care appliance, over its component [store]: what it reported, read by
 * name, with the capability rules of each key. The appliance mappers replace its components from
 * the api, the web socket and the user's own actions.
 */
open class ComponentsManager(private val store: ApplianceRepository) : ApplianceRepository by store {

    /** The components the appliance has now, by their name. */
    @Suppress("UNCHECKED_CAST")
    override fun getComponents(): Map<String, EcpApplianceComponent> = store.getComponents() as Map<String, EcpApplianceComponent>

    /** Applies every component of [list], as coming from [source]. */
    fun replaceItems(list: List<ReportComponent>, source: UpdateSource) {
        list.forEach { store.mapByUpdate(it, source) }
    }

    /** The capability rules of [key], or null when the appliance has none for it. */
    fun getByKey(key: OptionKey): ComponentInfo? = store.getState(key)

    /**
     * The components of the program [mode] once [selections] are applied as the user's own
     * choices: every component the appliance supports.
     */
    fun filterByMode(mode: String, selections: List<ReportComponent>): Map<String, EcpApplianceComponent> {
        @Suppress("UNCHECKED_CAST")
        val all = store.filterByMode(selections, UpdateSource.UIActions) as Map<String, EcpApplianceComponent>
        return all.filterKeys { name -> OptionKey.entries.firstOrNull { it.key == name }?.let { store.isSupported(it) } ?: true }
    }
}
