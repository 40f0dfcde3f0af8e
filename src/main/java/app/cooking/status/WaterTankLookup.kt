package app.cooking.status

import appliance.oven.WaterTankImage
import ovens.OvenCavityLocator

/** The state of the water tank the locator finds for its oven and cavity position. */
internal fun OvenCavityLocator.waterTank(): WaterTankImage = cavity
