package app.routine

import app.appliance.model.Appliance
import app.appliance.model.CalneTec

/** The appliance's product info (its [Appliance.calneTec]), under the name the routine repository reads it by. */
fun Appliance.details(): CalneTec? = calneTec

/** The appliance's category as its product info reports it: its device type (what [TimerConfig.supportedCategories] holds). */
val CalneTec.category: String
    get() = deviceType
