package appliance.oven2

import app.appliance.model.CalneTec

/** The variant code of the appliance's product info (its variant). */
internal val CalneTec.variantCode: String get() = variant
