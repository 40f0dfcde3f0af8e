package com.ixretra.oneapp.common.warranty.domain.usecase

import app.analytics.AnalyticsEvent
import app.analytics4.WarrantyDetailsScreen
import app.appliance.model.Appliance
import app.resume.WarrantyRepository
import app.tracking.screens.WarrantyScreenBase

/*
 * The warranty use cases' calls in the form they make them: the screens' event builders with
 * named arguments, and the repository's reads under their short names.
 */

/** This screen's load event for [appliance], with the warranty status [actionId] and the failure reason [event]. */
internal fun WarrantyScreenBase.createWarrantyRequest(
    appliance: Appliance?,
    actionId: String? = null,
    event: String? = null,
): AnalyticsEvent = WarrantyScreenBase.createWarrantyRequest(this, appliance, actionId, event, 0)

/** The failure reason for an appliance that was not found. */
internal val WarrantyScreenBase.notFoundEvent: String get() = errorEvent

/** The failure reason for an appliance without warranties. */
internal val WarrantyScreenBase.noWarrantiesEvent: String get() = emptyEvent

/** The details screen's load event for [appliance], with its warranty [layerTypes] and the failure reason [event]. */
internal fun WarrantyDetailsScreen.buildWarrantyEvent(
    appliance: Appliance?,
    layerTypes: List<String>? = null,
    event: String? = null,
): AnalyticsEvent = WarrantyDetailsScreen.buildWarrantyEvent(this, appliance, layerTypes, event, 0)

/** The warranty information of the appliance [applianceId]. */
internal suspend fun WarrantyRepository.getWarrantyInfo(applianceId: String) = getWarrantyInfo2(applianceId)

/** The warranty details of the appliance [applianceId]. */
internal suspend fun WarrantyRepository.getWarrantDetails(applianceId: String) = getWarrantDetails2(applianceId)

/** Whether the call succeeded. */
internal fun app.api.ApiResponse<*>.isSuccess(): Boolean = success

/** The error code of the service's error body. */
internal fun app.api.ErrorResponse.getError(): String? = error

/** The extended warranty offer of the appliance [applianceId] for its [country] and [language] (sent in the repository's order). */
internal suspend fun WarrantyRepository.getExtendedWarrantyConfig(applianceId: String, country: String, language: String) =
    getExtendedWarrantyConfig2(applianceId, country, language)

/** Sets the event parameter [key] to [value] (a key already there takes the new value). */
internal fun AnalyticsEvent.addParameter(key: String, value: String) {
    parameters = analytics.AnalyticsEventFactory.withParameter(key, value, parameters ?: emptyMap())
}

/** Where the user is, as the warranty offers read it: the account's [country]. */
internal class WarrantyLocation(val country: app.country.Country?)

/** Where the user is: the country of the signed-in account. */
internal val app.state.CoreState.location: WarrantyLocation get() = WarrantyLocation(accountState.country)
