package app.appliance30

import app.alerts.ReportComponent
import app.appliance.model.ApplianceType
import app.capabilities.Capabilities
import app.optimistic.ComponentStore
import java.util.concurrent.ConcurrentHashMap

/** The component stores of the appliances, one per appliance id, as the appliance mappers build them. */
class ApplianceRepository {
    private val stores = ConcurrentHashMap<String, ComponentStore>()

    /** A new component store of [applianceId] from its [capabilities] and reported [items]; it replaces the appliance's earlier one. */
    fun createComponentsManager(
        applianceId: String,
        type: ApplianceType,
        capabilities: Capabilities?,
        items: List<ReportComponent>,
    ): app.optimistic.ApplianceRepository = ComponentStore(applianceId, type, capabilities, items).also { stores[applianceId] = it }

    /** The last reported components of each appliance, by its id. */
    val componentsByAppliance: Map<String, List<ReportComponent>>
        get() = stores.mapValues { it.value.getItems() }
}
