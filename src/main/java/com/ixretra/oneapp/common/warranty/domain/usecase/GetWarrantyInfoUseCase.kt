/*
 * Fetches the warranty summary for the appliance held in the mutable `appliance` property, maps
 * the repository response to a Result and sends one analytics event per outcome. Event names and
 * the screen come from the fixed NumberedEventOne object, so every outcome after the feature check
 * is tracked without further setup. Callers set `appliance` before invoke. Invoke then checks the
 * feature flag and the appliance id, calls the repository and validates the response, pairing each
 * failure with a WarrantyError.
 */
package com.ixretra.oneapp.common.warranty.domain.usecase

import app.analytics4.NumberedEventOne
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
import app.license.LicenseStatus
import app.resume.WarrantyRepository
import app.tracking.screens.ScreenEventType2 as ScreenEventType
import app.viewmodel2.FlowViewModel
import app.warranty2.WarrantyError
import app.analytics4.NumberedEventOne.INSTANCE as NumberedEventOne
import kotlin.coroutines.cancellation.CancellationException

internal class GetWarrantyInfoUseCase(
    private val repository: WarrantyRepository,
    private val eventSink: TrackingDispatcher,
    private val configProvider: FlowViewModel,
    @JvmField internal val featureFlags: FeatureToggleManager
) : UseCase<Unit, Result<*, WarrantyError>> {

    /**
     * Must be set before invoke; a null appliance or id fails with ApplianceNotFound.
     */
    var appliance: Appliance? = null

    val infoType = NumberedEventOne

    /**
     * licenseStatusType is used only by SECTION_LOADED, where it becomes the action id; the other
     * branches ignore it, so invoke passes null for them.
     */
    fun trackEvent(eventType: ScreenEventType, licenseStatusType: String?) {
        val event = when (eventType) {
            ScreenEventType.APPLIANCE_NOT_FOUND -> {
                // Appliance is passed as null because invoke reports this case when no appliance
                // id is available.
                infoType.createWarrantyRequest(appliance = null, event = infoType.notFoundEvent)
            }

            ScreenEventType.SECTION_LOADED -> {
                infoType.createWarrantyRequest(appliance = appliance, actionId = licenseStatusType)
            }

            ScreenEventType.ERROR_NO_WARRANTIES_FOUND -> {
                infoType.createWarrantyRequest(appliance = appliance, event = infoType.noWarrantiesEvent)
            }

            ScreenEventType.ERROR -> {
                infoType.createWarrantyRequest(appliance = appliance, event = infoType.errorEvent)
            }

            ScreenEventType.CONTACT_TAPPED -> {
                // Invoke never sends this event; it is built directly with the learn-more event,
                // the appliance attributes and the screen names.
                AnalyticsEvent(6, infoType.learnMoreEvent, null).apply {
                    putApplianceAttributes(appliance)
                    putScreenNames(infoType.analyticsScreen)
                }
            }
        }

        eventSink.sendEvent(event)
    }

    override suspend fun invoke(input: Unit): Result<*, WarrantyError> {
        // Check feature availability
        if (!featureFlags.getBooleanFeature(FeatureFlag.FLAG_CDI_APPLIANCE_WARRANTY_INFO_VISIBLE)) {
            return Result.Failure(WarrantyError.FeatureNotAvailable)
        }

        val applianceId = appliance?.id
        if (applianceId == null) {
            trackEvent(ScreenEventType.APPLIANCE_NOT_FOUND, null)
            return Result.Failure(WarrantyError.ApplianceNotFound)
        }

        // Try is used as an expression, so the last value of each branch becomes the returned
        // Result.
        return try {
            val response = repository.getWarrantyInfo(applianceId)

            if (response.isSuccess()) {
                val info = response.data

                // Validate success response
                if (info == null) {
                    trackEvent(ScreenEventType.ERROR, null)
                    Result.Failure(WarrantyError.WarrantyInvalidData)
                } else if (info.applianceId != applianceId) {
                    trackEvent(ScreenEventType.ERROR, null)
                    Result.Failure(WarrantyError.ApplianceIdMismatch)
                } else if (info.warrantyLevel == LicenseStatus.Unregistered) {
                    trackEvent(ScreenEventType.SECTION_LOADED, info.warrantyLevel.identifier)
                    Result.Failure(WarrantyError.UnregisteredAppliance)
                } else {
                    trackEvent(ScreenEventType.SECTION_LOADED, info.warrantyLevel.identifier)
                    Result.Success(info)
                }
            } else {
                // Only the NO_LICENSES_FOUND code maps to NoWarrantiesFound; every other error
                // code is tracked as ERROR and becomes UnknownError.
                if (response.errorResponse?.getError() == ContentType.NO_LICENSES_FOUND.value) {
                    trackEvent(ScreenEventType.ERROR_NO_WARRANTIES_FOUND, null)
                    Result.Failure(WarrantyError.NoWarrantiesFound)
                } else {
                    trackEvent(ScreenEventType.ERROR, null)
                    Result.Failure(WarrantyError.UnknownError)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates, instead of being tracked as an error
            // and returned as UnknownError.
            throw e
        } catch (e: Exception) {
            // Any other exception thrown inside the try block is tracked and mapped to
            // UnknownError.
            trackEvent(ScreenEventType.ERROR, null)
            Result.Failure(WarrantyError.UnknownError)
        }
    }
}
