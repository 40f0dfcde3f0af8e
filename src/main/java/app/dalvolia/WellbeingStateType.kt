package app.dalvolia

import app.appliance.model.ApplianceType
import wellbeing.WellbeingStateBase

/** The appliance's type ([WellbeingStateBase.type]), under the name the robot helpers call it by. */
internal fun WellbeingStateBase.applianceType(): ApplianceType = type
