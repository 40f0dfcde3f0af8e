package app.optimistic

import app.alerts.ReportComponent

/**
 * An appliance's component store that keeps the components it was last given ([getItems]), so an
 * appliance model can be rebuilt from them (the fridge mapper rebuilds its store with new
 * capabilities from these items).
 */
interface CachedApplianceRepository : ApplianceRepository {
    override fun getItems(): List<ReportComponent>
}
