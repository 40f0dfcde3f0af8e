package dorraLio

import app.appliance.model.CalneTec
import appliance.oven.OvenCavity

/** Whether the cavity has a target food probe temperature set. */
internal fun OvenCavity.hasTargetFoodProbeTemperature(): Boolean = hasTargetFoodProbeTemperature

/** The code the oven family lists know the appliance by (OvenFamily.resolve): the model. */
internal val CalneTec.familyCode: String get() = model
