package app.dehumidifier

import app.appliance.model.CalneTec

/** The model number of the appliance's product info (its model, e.g. for the DA50 check). */
internal val CalneTec.modelNumber: String
    get() = model
