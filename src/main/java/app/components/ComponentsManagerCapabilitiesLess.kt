package app.components

import app.alerts.ReportComponent
import app.optimistic.ApplianceRepository

/** A components manager built before the appliance's capabilities were known: its [components] are rebuilt with them. */
class ComponentsManagerCapabilitiesLess(store: ApplianceRepository) : ComponentsManager(store) {
    @Suppress("UNCHECKED_CAST")
    val components: List<ReportComponent>
        get() = getItems() as List<ReportComponent>
}
