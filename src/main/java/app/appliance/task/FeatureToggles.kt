package app.appliance.task

import app.features.Feature

/**
 * The store's webshop state (AppState.webshopState): which appliance features the webshop offers
 * for each appliance (filter webshop ...), keyed by appliance id.
 */
data class FeatureToggles(val enabledFeatures: Map<String, Set<Feature>> = emptyMap()) {

    /** Whether [feature] is offered for the appliance [applianceId]. */
    fun isEnabled(applianceId: String, feature: Feature): Boolean =
        enabledFeatures[applianceId]?.contains(feature) == true
}
