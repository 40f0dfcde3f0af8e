/*
 * Wraps a TemplateKey as an ApplianceMarker, and two instances are equal when their keys are
 * equal.
 */
package appliance.oven

import app.api.TemplateKey

data class UnitPlural(val unit: TemplateKey) : ApplianceMarker
