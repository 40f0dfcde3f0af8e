package ovens

import app.appliance.model.CalneTec

/** The label of the oven's steam kind (e.g. PROFISTEAM_1): the variant its product info reports. */
internal val CalneTec.steamLabel: String get() = variant
