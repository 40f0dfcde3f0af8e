/*
 * Fetches the warranty infos of the appliances in warrantyInfosList. The caller sets that list
 * before calling invoke, because the Unit parameter carries nothing. The steps run in order: the
 * profile warranty flag gates everything, then the list is reduced to appliance ids, then the
 * repository is asked once for all of them. Its answer is mapped to a Result: the info list on
 * success, otherwise a WarrantyError.
 */
package com.ixretra.oneapp.common.warranty.domain.usecase

import api.ContentType
import app.appliance.model.Appliance
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.connectivity2.TrackingDispatcher
import app.license.WarrantyInfo
import app.resume.WarrantyRepository
import app.warranty2.WarrantyError
import core.UseCase
import flow.Result
import kotlin.coroutines.cancellation.CancellationException

/** The warranty infos of the appliances of [warrantyInfosList] (set by the list screen's view model). */
class GetWarrantyInfosListUseCase(
    private val warrantyRepository: WarrantyRepository,
    private val trackingDispatcher: TrackingDispatcher?,
    @JvmField val featureFlags: FeatureToggleManager,
) : UseCase<Unit, Result<*, WarrantyError>> {

    constructor(warrantyRepository: WarrantyRepository, featureToggleManager: FeatureToggleManager) :
        this(warrantyRepository, null, featureToggleManager)

    @JvmField
    var warrantyInfosList: List<*>? = null

    override suspend fun invoke(params: Unit): Result<*, WarrantyError> {
        if (!featureFlags.getBooleanFeature(FeatureFlag.FLAG_CDI_PROFILE_WARRANTY_INFO_VISIBLE)) {
            return Result.Failure(WarrantyError.FeatureNotAvailable)
        }
        // Entries that are not an Appliance are dropped, so a list holding only other objects
        // fails with ApplianceNotFound and makes no repository call.
        val applianceIds = warrantyInfosList.orEmpty().mapNotNull { (it as? Appliance)?.id }
        if (applianceIds.isEmpty()) {
            return Result.Failure(WarrantyError.ApplianceNotFound)
        }
        return try {
            val response = warrantyRepository.getWarrantyInfosList2(ArrayList(applianceIds))
            if (response.isSuccess()) {
                // A successful response without data is treated as invalid data rather than as an
                // empty list.
                val infos: List<WarrantyInfo> = response.data ?: return Result.Failure(WarrantyError.WarrantyInvalidData)
                Result.Success(infos)
            } else if (response.errorResponse?.getError() == ContentType.NO_LICENSES_FOUND.value) {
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
