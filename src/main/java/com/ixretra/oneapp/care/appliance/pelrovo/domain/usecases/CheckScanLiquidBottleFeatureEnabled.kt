package com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases

import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.flow12.Failure
import app.flow12.OptionalValue
import app.flow12.PelrovoError
import app.flow12.Success

/** Whether the detergent bottle scan of the tank screens is on (its feature flag): Success(Boolean). */
class CheckScanLiquidBottleFeatureEnabled(
    private val featureFlags: FeatureToggleManager,
) {
    operator fun invoke(): OptionalValue = try {
        Success(featureFlags.getBooleanFeature(FeatureFlag.FLAG_CARE_PELROVO_SCAN_DETERGENT_BOTTLE_ENABLED))
    } catch (e: Exception) {
        Failure(PelrovoError(e.message, e))
    }
}
