/*
 * Fetches warranty details for the appliance held in the mutable `appliance` property and turns
 * the repository response into a Result, sending one analytics event for each outcome. Callers set
 * `appliance` and `warrantyState` before calling invoke. `warrantyState` supplies the event names
 * and screen id; when it is null, trackEvent sends nothing, but invoke still returns its result.
 * Control runs through a feature-flag check, an appliance-id check, the repository call and
 * response validation, and each failure branch pairs one tracked event with one WarrantyError.
 */
package com.ixretra.oneapp.common.warranty.domain.usecase

import app.analytics4.WarrantyDetailsScreen
import api.ContentType
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.connectivity2.TrackingDispatcher
import app.appliance.model.Appliance
import app.analytics.AnalyticsEvent
import app.analytics.extensions.addApplianceAttributes as putApplianceAttributes
import app.ui11.putScreenNames
import core.UseCase
import flow.Result
import params.putParameter
import app.resume.WarrantyRepository
import app.warranty.WarrantyEvent as ScreenEventType
import app.viewmodel2.FlowViewModel
import app.warranty2.WarrantyError
import kotlin.coroutines.cancellation.CancellationException

internal class GetWarrantyDetailsUseCase(
    private val repository: WarrantyRepository,
    private val eventSink: TrackingDispatcher,
    val configProvider: FlowViewModel,
    @JvmField internal val featureFlags: FeatureToggleManager
) : UseCase<Unit, Result<*, WarrantyError>> {

    /**
     * Read by invoke for the id and attached to the tracked events; a null appliance or id makes
     * invoke fail with ApplianceNotFound.
     */
    var appliance: Appliance? = null
    /**
     * Source of event names and the screen id for trackEvent; it must be set before invoke for any
     * event to be sent.
     */
    var warrantyState: WarrantyDetailsScreen? = null

    fun trackEvent(
        eventType: ScreenEventType,
        isDefaultTacUsed: Boolean = false,
        layerTypes: List<String>? = null
    ) {
        // Without screen configuration there is nothing to name the event with, so tracking is
        // skipped silently instead of failing the caller.
        val screenConfig = warrantyState ?: return

        val event = when (eventType) {
            ScreenEventType.DETAILS_LOADED -> {
                screenConfig.buildWarrantyEvent(
                    appliance = appliance,
                    layerTypes = layerTypes)
            }
            ScreenEventType.APPLIANCE_NOT_FOUND -> {
                // Appliance is passed as null because invoke reports this case when no appliance
                // id is available.
                screenConfig.buildWarrantyEvent(
                    appliance = null,
                    event = screenConfig.noAppliancesEvent)
            }
            ScreenEventType.ERROR -> {
                screenConfig.buildWarrantyEvent(
                    appliance = appliance,
                    event = screenConfig.unknownEvent)
            }
            ScreenEventType.ERROR_NO_WARRANTIES_FOUND -> {
                screenConfig.buildWarrantyEvent(
                    appliance = appliance,
                    event = screenConfig.noWarrantiesEvent)
            }
            ScreenEventType.TAC_LOADED -> {
                AnalyticsEvent(6, screenConfig.termsAndConditionsEvent, null).apply {
                    putApplianceAttributes(appliance)
                    // A true isDefaultTacUsed tags the event APP_DEFAULT and false tags it
                    // ADMIN_FETCHED; since the default is false, callers that omit the argument
                    // report ADMIN_FETCHED.
                    val tacType = if (isDefaultTacUsed) "APP_DEFAULT" else "ADMIN_FETCHED"
                    // Falls back to an empty map so the parameter can still be added when the
                    // event starts with no parameters.
                    parameters = putParameter(
                        "WARRANTY_TERMS_AND_CONDITIONS_TYPE",
                        tacType,
                        parameters ?: emptyMap())
                    putScreenNames(screenConfig.screenId)
                }
            }
            ScreenEventType.BANNER_LOADED -> {
                AnalyticsEvent(6, screenConfig.bannerViewedEvent, null).apply {
                    putApplianceAttributes(appliance)
                    putScreenNames(screenConfig.screenId)
                }
            }
            ScreenEventType.EXTENDED_WARRANTY_LOADED -> {
                AnalyticsEvent(6, screenConfig.extendedWarrantyEvent, null).apply {
                    putApplianceAttributes(appliance)
                    putScreenNames(screenConfig.screenId)
                }
            }
        }
        eventSink.sendEvent(event)
    }

    override suspend fun invoke(input: Unit): Result<*, WarrantyError> {
        // Check feature availability
        if (!featureFlags.getBooleanFeature(FeatureFlag.FLAG_CDI_APPLIANCE_WARRANTY_INFO_VISIBLE) &&
            !featureFlags.getBooleanFeature(FeatureFlag.FLAG_CDI_PROFILE_WARRANTY_INFO_VISIBLE)) {
            // Fails only when both flags are off; either the appliance flag or the profile flag
            // alone is enough to continue.
            return Result.Failure(WarrantyError.FeatureNotAvailable)
        }

        val applianceId = appliance?.id
        if (applianceId == null) {
            trackEvent(ScreenEventType.APPLIANCE_NOT_FOUND)
            return Result.Failure(WarrantyError.ApplianceNotFound)
        }

        try {
            // Call API
            val response = repository.getWarrantDetails(applianceId)

            if (response.isSuccess()) {
                val details = response.data

                // Validate success response
                if (details == null) {
                    trackEvent(ScreenEventType.ERROR)
                    return Result.Failure(WarrantyError.WarrantyInvalidData)
                }

                // Guards against a response for a different appliance: requesting id A and
                // receiving details for B returns ApplianceIdMismatch instead of showing the wrong
                // warranty.
                if (details.applianceId != applianceId) {
                    trackEvent(ScreenEventType.ERROR)
                    return Result.Failure(WarrantyError.ApplianceIdMismatch)
                }

                // Successfully fetched
                val layerTypes = details.layers.map { it.type.identifier }
                // The identifiers of the returned layer types go with the event, so analytics
                // records which layers the details contained.
                trackEvent(ScreenEventType.DETAILS_LOADED, layerTypes = layerTypes)
                return Result.Success(details)
            } else {
                // Only the NO_LICENSES_FOUND error code is told apart from other failures; every
                // other code is tracked as ERROR and becomes UnknownError.
                if (response.errorResponse?.getError() == ContentType.NO_LICENSES_FOUND.value) {
                    trackEvent(ScreenEventType.ERROR_NO_WARRANTIES_FOUND)
                    return Result.Failure(WarrantyError.NoWarrantiesFound)
                } else {
                    trackEvent(ScreenEventType.ERROR)
                    return Result.Failure(WarrantyError.UnknownError)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates, instead of being tracked as an error
            // and returned as UnknownError.
            throw e
        } catch (e: Exception) {
            // Any other exception thrown inside the try block, including one from the repository
            // call, is tracked and mapped to UnknownError.
            trackEvent(ScreenEventType.ERROR)
            return Result.Failure(WarrantyError.UnknownError)
        }
    }
}
