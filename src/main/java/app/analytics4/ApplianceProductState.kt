package app.analytics4

import app.appliance.model.Appliance

/** The appliance's product number (PNC) as the analytics report it (APPLIANCE_PNC): empty while unknown. */
internal val Appliance.productState: String
    get() = pnc().orEmpty()
