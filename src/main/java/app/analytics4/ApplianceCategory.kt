package app.analytics4

import app.appliance.model.ApplianceType

/**
 * The category the analytics name an appliance's events for: its type, whose code is the
 * appliance code that ends the event names (as ApplianceTracking's replaceApplianceCode uses it).
 */
internal val ApplianceType.category: ApplianceType
    get() = this
