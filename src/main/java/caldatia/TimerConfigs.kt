package caldatia

import app.appliance13.ApplianceModel
import app.internal.DelayStartData

/**
 * The timer configuration of an appliance: the delay-start window of its current cycle, as its
 * care model reports it (null while the appliance has no care model).
 */
fun getTimerConfig(appliance: ApplianceModel): DelayStartData? =
    appliance.location?.getComponentData()?.delayWindow()
