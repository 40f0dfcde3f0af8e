package app.appliance.model

import app.connectivity2.FeatureToggleManager

/** Gives the appliance toggles, as the feature toggle manager reports them. */
class ApplianceToggleSource(val toggleManager: FeatureToggleManager)
