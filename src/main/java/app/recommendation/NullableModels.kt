package app.recommendation

import app.appliance13.ApplianceModel
import app.ui11.hasComponents as hasCycleMemoryComponents

/** Whether the appliance (none: no) has the cycle memory components. */
internal fun ApplianceModel?.hasComponents(): Boolean = this != null && hasCycleMemoryComponents()
