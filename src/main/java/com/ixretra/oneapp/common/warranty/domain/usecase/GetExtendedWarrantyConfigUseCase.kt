/*
 * Fetches the extended warranty configuration for the appliance held in the public appliance field
 * and reports the outcome to analytics. The constructor reads the country from the view model's
 * AppState and the language from the app context, so both stay fixed for the object's life. The
 * appliance must be assigned before loading. A disabled feature flag returns FeatureNotAvailable
 * silently. Every later outcome sends a config-loaded event, with a failure reason or an
 * availability flag.
 */
package com.ixretra.oneapp.common.warranty.domain.usecase

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.connectivity2.AppContext
import app.connectivity2.BooleanFeature
import app.connectivity2.FeatureToggleManager
import app.connectivity2.TrackingDispatcher
import app.analytics4.NumberedEventOneB.INSTANCE as NumberedEventOneB
import extendedwarranty.ProtectPlusConfig
import app.flow12.FlowEventHandler
import flow.Response
import app.ui11.ApplianceNavigation
import app.resume.WarrantyRepository
import app.care.debugmenu.AppState
import app.tracking.screens.WarrantyResult
import app.ui10.addFailureReason
import app.viewmodel2.FlowViewModel
import app.warranty2.WarrantyError
import kotlin.coroutines.cancellation.CancellationException

class GetExtendedWarrantyConfigUseCase(
    private val warrantyRepository: WarrantyRepository,
    private val analytics: TrackingDispatcher,
    private val appState: FlowViewModel,
    appContext: AppContext,
    private val featureFlags: FeatureToggleManager
) : FlowEventHandler<Unit, Response<ProtectPlusConfig>> {

    override suspend fun handleEvent(unit: Unit) = getExtendedWarrantyConfig()

    /**
     * This must be set before getExtendedWarrantyConfig is called. Its id keys the request, and
     * the appliance also adds attributes to every analytics event.
     */
    var appliance: Appliance? = null
    private val eventConfig = NumberedEventOneB
    /**
     * This default remains when the location has no country code. For example, a null country
     * keeps "GB".
     */
    private var country: String = "GB"
    private var language: String = "en"

    init {
        (appState.getState() as AppState).coreState.location.country?.code?.let { country = it }
        language = appContext.language
    }

    suspend fun getExtendedWarrantyConfig(): Response<ProtectPlusConfig> {
        // With the feature off, no analytics event is sent and the repository is never called.
        if (!featureFlags.getBooleanFeature(BooleanFeature.FLAG_CDI_EXTENDED_WARRANTY_VISIBLE))
            return Response.Failure(WarrantyError.FeatureNotAvailable)
        // The return inside run exits getExtendedWarrantyConfig itself, after APPLIANCE_NOT_FOUND
        // has been reported.
        val applianceId = appliance?.id ?: run {
            sendAnalyticsEvent(WarrantyResult.APPLIANCE_NOT_FOUND)
            return Response.Failure(WarrantyError.ApplianceNotFound)
        }
        return try {
            val warrantyResponse =
                warrantyRepository.getExtendedWarrantyConfig(applianceId, country, language)
            when {
                !warrantyResponse.success -> {
                    sendAnalyticsEvent(WarrantyResult.ERROR)
                    Response.Failure(WarrantyError.UnknownError)
                }
                warrantyResponse.data == null -> {
                    sendAnalyticsEvent(WarrantyResult.INVALID_DATA)
                    Response.Failure(WarrantyError.WarrantyInvalidData)
                }
                // This rejects data that belongs to another appliance. For example, requesting
                // "A1" and receiving data for "A2" gives ApplianceIdMismatch.
                warrantyResponse.data != null && warrantyResponse.data?.applianceId != applianceId -> {
                    sendAnalyticsEvent(WarrantyResult.ERROR)
                    Response.Failure(WarrantyError.ApplianceIdMismatch)
                }
                else -> {
                    val indicators = warrantyResponse.data
                    sendAnalyticsEvent(WarrantyResult.SUCCESS, indicators?.isProtectPlusAvailable)
                    // This branch is reached only after the previous branches found the data
                    // non-null with a matching appliance id.
                    Response.Success(indicators!!)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            sendAnalyticsEvent(WarrantyResult.ERROR)
            Response.Failure(WarrantyError.UnknownError)
        }
    }

    fun sendAnalyticsEvent(
        eventType: WarrantyResult,
        available: Boolean? = null
    ) {
        // Learn-more events carry only appliance and screen attributes, never availability or a
        // failure reason.
        val event = if (eventType == WarrantyResult.LEARN_MORE) {
            AnalyticsEvent(6, eventConfig.learnMoreEvent, null).apply {
                ApplianceNavigation.addAnalyticsAttributesToEvent(this, appliance)
                ApplianceNavigation.addAnalyticsAttributesToExistingEvent(this, eventConfig.analyticsScreen)
            }
        } else {
            // ERROR maps to unknownEvent, INVALID_DATA to errorEvent and APPLIANCE_NOT_FOUND to
            // emptyEvent. SUCCESS and any other result pass a null reason.
            val failureReason: String? = when (eventType) {
                WarrantyResult.ERROR -> eventConfig.unknownEvent
                WarrantyResult.INVALID_DATA -> eventConfig.errorEvent
                WarrantyResult.APPLIANCE_NOT_FOUND -> eventConfig.emptyEvent
                else -> null
            }
            AnalyticsEvent(6, eventConfig.configLoadedEvent, null).apply {
                ApplianceNavigation.addAnalyticsAttributesToEvent(this, appliance)
                // The parameter is added only when availability is known. For example, SUCCESS
                // with isProtectPlusAvailable true adds "true".
                if(available != null)
                    addParameter("EXTENDED_WARRANTY_AVAILABLE", available.toString())
                addFailureReason(failureReason)
                ApplianceNavigation.addAnalyticsAttributesToExistingEvent(this, eventConfig.analyticsScreen)
            }
        }
        // Both event kinds go through the same dispatcher.
        analytics.sendEvent(event)
    }
}
