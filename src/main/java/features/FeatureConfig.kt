package features

import app.appliance.model.Appliance

/**
 * The appliance that the meatball menu is for and its name, as app.meatball.ViewModelLoader takes
 * them from the app's state (both null while no appliance is selected).
 */
data class FeatureConfig(val appliance: Appliance?, val applianceName: String?)
