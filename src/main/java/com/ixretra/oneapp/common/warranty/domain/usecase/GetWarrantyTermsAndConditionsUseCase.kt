/*
 * Fetches the warranty terms and conditions of appliance, which the caller sets together with
 * serialNumber before calling invoke. Either the appliance flag or the profile warranty flag
 * enables the call; with both off, it fails with FeatureNotAvailable. A single repository call
 * sends the appliance's id, the serial number and the model from its product details. The answer
 * is checked against the requested appliance before it is returned.
 */
package com.ixretra.oneapp.common.warranty.domain.usecase

import api.ContentType
import app.appliance.model.Appliance
import app.connectivity2.AppContext
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.license.WarrantyTermsAndConditions
import app.resume.WarrantyRepository
import app.viewmodel2.FlowViewModel
import app.warranty2.WarrantyError
import core.UseCase
import flow.Result
import kotlin.coroutines.cancellation.CancellationException

/** The warranty terms and conditions of [appliance] (set by the details screen's view model). */
class GetWarrantyTermsAndConditionsUseCase(
    private val warrantyRepository: WarrantyRepository,
    val flowViewModel: FlowViewModel,
    appContext: AppContext?,
    private val featureToggleManager: FeatureToggleManager,
) : UseCase<Unit, Result<*, WarrantyError>> {

    constructor(warrantyRepository: WarrantyRepository, flowViewModel: FlowViewModel, featureToggleManager: FeatureToggleManager) :
        this(warrantyRepository, flowViewModel, null, featureToggleManager)

    /**
     * While this is null, invoke fails with ApplianceNotFound before any repository call.
     */
    var appliance: Appliance? = null

    /** The appliance's serial number, as the details screen knows it. */
    var serialNumber: String? = null

    /**
     * The account's country and the app's context, which the details' start (app.callback2.LoadWarrantyDetailsCoroutine)
     * sets with the appliance; the terms service's call (repos.WarrantyClient) takes neither.
     */
    var countryCode: String? = null
    var context: AppContext? = appContext

    override suspend fun invoke(params: Unit): Result<*, WarrantyError> {
        if (!featureToggleManager.getBooleanFeature(FeatureFlag.FLAG_CDI_APPLIANCE_WARRANTY_INFO_VISIBLE) &&
            !featureToggleManager.getBooleanFeature(FeatureFlag.FLAG_CDI_PROFILE_WARRANTY_INFO_VISIBLE)) {
            return Result.Failure(WarrantyError.FeatureNotAvailable)
        }
        val target = appliance ?: return Result.Failure(WarrantyError.ApplianceNotFound)
        return try {
            // A missing serial number or missing product details is sent as an empty string rather
            // than stopping the call.
            val response = warrantyRepository.getWarrantyTermsAndConditions2(
                applianceId = target.id,
                serialNumber = serialNumber.orEmpty(),
                modelNumber = target.calneTec?.model.orEmpty(),
            )
            if (response.isSuccess()) {
                val terms: WarrantyTermsAndConditions = response.data ?: return Result.Failure(WarrantyError.WarrantyInvalidData)
                // Terms answered for a different appliance id are rejected as ApplianceIdMismatch
                // instead of being returned for the requested appliance.
                if (terms.applianceId != target.id) Result.Failure(WarrantyError.ApplianceIdMismatch) else Result.Success(terms)
            } else if (response.errorResponse?.getError() == ContentType.NO_LICENSES_FOUND.value) {
                // The response's error matched the no-licenses code, so no warranty exists for
                // this appliance; every other failed response becomes UnknownError.
                Result.Failure(WarrantyError.NoWarrantiesFound)
            } else {
                Result.Failure(WarrantyError.UnknownError)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(WarrantyError.UnknownError)
        }
    }
}
