package optimistic

import app.optimistic.ApplianceRepository

/**
 * The component store of one appliance that the app changes optimistically, before the appliance
 * reports the change back (see [OptimisticChange]). appliances.ApplianceRepository.resolveAppliance
 * builds one per appliance, and an appliance model keeps it as its components manager, so it is an
 * [ApplianceRepository] with nothing more to it.
 */
interface OptimisticApplianceRepository : ApplianceRepository
