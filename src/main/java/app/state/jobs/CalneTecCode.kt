package app.state.jobs

import app.appliance.model.CalneTec

/** The code the oven checks read from the appliance's product info: its model, as the service reports it. */
internal val CalneTec.code: String get() = model
