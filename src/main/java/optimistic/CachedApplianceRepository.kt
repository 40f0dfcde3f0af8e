package optimistic

import app.alerts.ReportComponent
import app.appliance.model.ApplianceType
import app.optimistic.ComponentStore

/**
 * The component store of an appliance known only by the components it reported (no capabilities
 * came with them): those components, kept and updated as the appliance reports more.
 * [allowProgramUpdate] says whether a program change may update its components.
 */
class CachedApplianceRepository(
    reportedComponents: List<ReportComponent>,
    val allowProgramUpdate: Boolean,
) : OptimisticApplianceRepository,
    app.optimistic.CachedApplianceRepository by ComponentStore("", ApplianceType.Unsupported, null, reportedComponents)
