/*
 * Bundles a tracking dispatcher and a feature toggle manager, fixed at construction.
 */
package app.refresh2

import app.connectivity2.FeatureToggleManager
import app.connectivity2.TrackingDispatcher

class ActionHandler(
    val trackingDispatcher: TrackingDispatcher,
    val featureToggleManager: FeatureToggleManager,
)
