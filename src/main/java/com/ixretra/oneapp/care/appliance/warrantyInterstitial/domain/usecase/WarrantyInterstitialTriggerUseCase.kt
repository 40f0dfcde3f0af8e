/*
 * Decides which warranty interstitial, if any, to show for the current appliance. handleEvent
 * checks two feature flags, takes the appliance id from the view model state, reads warranty
 * details through GetWarrantyDetailsCacheUseCase and picks the first supported layer.
 * resolveInterstitial then ranks the states against that layer's expiration date and the
 * per-appliance shown history kept by the ApplianceRemoval rules. Every early exit returns
 * NotAvailableState as a Success, and any exception becomes a Failure.
 */
package com.ixretra.oneapp.care.appliance.warrantyInterstitial.domain.usecase

import app.care.debugmenu.AppState
import app.connectivity2.BooleanFeature
import app.connectivity2.FeatureToggleManager
import app.flow12.PelrovoError
import app.flow12.Failure
import failable.Outcome as FlowDataResponse
import app.flow12.FlowEventHandler
import app.flow12.Success
import kotlin.time.Duration.Companion.days
import app.viewmodel2.FlowViewModel
import caldatia.NullableUtils
import app.license.WarrantyLayer
import warrantyrequest.ApplianceIdRequest
import app.warranty.ExtendWarrantyState
import app.warranty.NotAvailableState
import app.warranty.WarrantyAlmostExpiredState
import app.warranty.WarrantyExpiredState
import warrantystate.WarrantyInterstitialType
import warrantyvisibility.AccountAlertState
import warrantyvisibility.ApplianceRemoval
import app.warranty.ExtendWarrantyState.instance as ExtendWarrantyState
import app.warranty.NotAvailableState.instance as NotAvailableState
import app.warranty.WarrantyAlmostExpiredState.instance as WarrantyAlmostExpiredState
import app.warranty.WarrantyExpiredState.instance as WarrantyExpiredState

class WarrantyInterstitialTriggerUseCase(
    private val applianceProvider: FlowViewModel,
    private val getWarrantyDetailsCache: GetWarrantyDetailsCacheUseCase,
    private val featureFlags: FeatureToggleManager,
    private val visibilityRules: ApplianceRemoval,
) : FlowEventHandler<Unit, FlowDataResponse<WarrantyInterstitialType>> {

    override suspend fun handleEvent(useCaseParams: Unit): FlowDataResponse<WarrantyInterstitialType> {
        return try {
            // Both flags must be enabled. If either is off, no interstitial is offered, whatever
            // the warranty data says.
            if (!featureFlags.isEnabled(BooleanFeature.FLAG_CDI_EXTENDED_WARRANTY_VISIBLE) ||
                !featureFlags.isEnabled(BooleanFeature.FLAG_CARE_EXTENDED_WARRANTY_INTERSTITIAL)
            ) {
                return Success(NotAvailableState)
            }

            val applianceId = (applianceProvider.getState() as AppState)
                .getPhCoreState()?.id ?: return Success(NotAvailableState)
            // When no details come back, the result is NotAvailableState rather than a Failure.
            val details = getWarrantyDetailsCache.handleEvent(ApplianceIdRequest(applianceId)).getOrNull()
                ?: return Success(NotAvailableState)

            if (!details.isWarrantyUpgradeEligible) return Success(NotAvailableState)

            // Layer order decides the result: only the first layer whose type is supported is
            // considered, even if a later layer expires sooner.
            val bestLayer = details.layers
                .firstOrNull { it.type in AccountAlertState.supportedLayerTypes }
                ?: return Success(NotAvailableState)

            resolveInterstitial(applianceId, bestLayer)
        } catch (e: Exception) {
            Failure(PelrovoError(e.message, e))
        }
    }

    /**
     * States are tried in priority order: expired, then almost expired, then extend, then not
     * available. Each state is skipped once it has been shown for this appliance. For example, if
     * expiration is 30 days ahead and the almost-expired screen was already shown, the result is
     * ExtendWarrantyState, provided that has not been shown. Past expiration with the expired
     * screen already shown, isExpiringSoon is false, so the extend state can still appear.
     */
    fun resolveInterstitial(applianceId: String, layer: WarrantyLayer): Success {
        val now = NullableUtils.toDateTime(NullableUtils.now())
        val alreadyShown = { type: WarrantyInterstitialType -> visibilityRules.wasShown(applianceId, type) }
        val expiredShown = alreadyShown(WarrantyExpiredState)
        val expirationDate = layer.expirationDate

        if (now >= expirationDate && !expiredShown) {
            return Success(WarrantyExpiredState)
        }

        val expirationInstant = NullableUtils.toInstant(expirationDate)
        val currentDate = NullableUtils.toDateTime(NullableUtils.now())
        // Expiring soon: within the last 90 days before the expiration date
        val isExpiringSoon = currentDate >= NullableUtils.toDateTime(expirationInstant - 90.days) &&
            currentDate < NullableUtils.toDateTime(expirationInstant)
        val almostExpiredShown = alreadyShown(WarrantyAlmostExpiredState)

        return when {
            isExpiringSoon && !almostExpiredShown ->
                Success(WarrantyAlmostExpiredState)
            !alreadyShown(ExtendWarrantyState) -> Success(ExtendWarrantyState)
            else -> Success(NotAvailableState)
        }
    }
}
