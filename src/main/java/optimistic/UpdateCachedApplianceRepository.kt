package optimistic

import app.appliance.model.ApplianceType
import app.capabilities.Capabilities
import app.optimistic.ComponentStore
import app.result.RvcApplianceController

/**
 * The component store of an appliance whose capabilities are known: the state machine built from
 * the cloud's data ([apiApplianceController]) and the one that follows the app's own changes
 * ([cachedApplianceController]), with the components the appliance reports (kept from the first
 * report on, see [filterByMode]) checked against the capabilities of the first.
 */
class UpdateCachedApplianceRepository private constructor(
    val apiApplianceController: RvcApplianceController,
    val cachedApplianceController: RvcApplianceController,
    val allowProgramUpdate: Boolean,
    val applianceType: ApplianceType?,
    private val store: ComponentStore,
) : OptimisticApplianceRepository, app.optimistic.CachedApplianceRepository by store {

    constructor(
        apiApplianceController: RvcApplianceController,
        cachedApplianceController: RvcApplianceController,
        allowProgramUpdate: Boolean,
        applianceType: ApplianceType?,
    ) : this(
        apiApplianceController,
        cachedApplianceController,
        allowProgramUpdate,
        applianceType,
        ComponentStore("", applianceType ?: ApplianceType.Unsupported, apiApplianceController.subject as? Capabilities, emptyList()),
    )
}
