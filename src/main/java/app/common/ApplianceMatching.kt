package app.common

import app.appliance.model.AppliancePattern
import app.catalog.ProductLevel

/** Matches appliance identities against patterns. */
object ApplianceMatching {
    /** Whether [identity] fits [pattern]: each field equal, or "*" (level None) in the pattern. */
    fun matches(identity: AppliancePattern, pattern: AppliancePattern): Boolean =
        fits(identity.brand, pattern.brand) &&
            fits(identity.series, pattern.series) &&
            fits(identity.model, pattern.model) &&
            fits(identity.variant, pattern.variant) &&
            (pattern.level == ProductLevel.None || identity.level == pattern.level) &&
            fits(identity.market, pattern.market) &&
            fits(identity.productCode, pattern.productCode)

    private fun fits(value: String, pattern: String): Boolean = pattern == "*" || value == pattern
}
