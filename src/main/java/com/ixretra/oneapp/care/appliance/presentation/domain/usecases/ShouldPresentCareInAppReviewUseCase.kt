/*
 * Decides whether the care in-app review may be shown. Two checks must both pass: the appliance's
 * created date must be more than four applianceAgeUnit periods ago, and one reviewCooldownUnit
 * must have passed since the saved review date. evaluate combines the checks and turns any
 * exception into a Failure. handleEvent casts the event and passes it on.
 */
package com.ixretra.oneapp.care.appliance.presentation.domain.usecases

import app.appliance13.ApplianceModel
import app.appliance13.DishwasherAppliance
import app.appliance13.TumbleDryerAppliance
import app.appliance13.WashingMachineModel
import app.appliance13.WasherDryerAppliance
import app.connectivity2.StorageMode
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import extensions.plusUnits
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import failable.Outcome as OperationResult
import app.flow12.Success
import timeutils.now
import helpers.toInstantOrNull
import appliance.clean.CommandQueue
import com.ixretra.oneapp.care.appliance.presentation.domain.usecases.read
import com.ixretra.oneapp.care.appliance.presentation.domain.usecases.reviewCooldownUnit
import com.ixretra.oneapp.care.appliance.presentation.domain.usecases.applianceAgeUnit
import com.ixretra.oneapp.care.appliance.presentation.domain.usecases.systemDefault
import com.ixretra.oneapp.care.appliance.presentation.domain.usecases.created

class ShouldPresentCareInAppReviewUseCase(
    private val preferenceStore: CommandQueue
): FlowEventHandler<Any, Any?> {

    suspend fun evaluate(appliance: ApplianceModel): OperationResult<Boolean> {
        return try {
            // Because && short-circuits, storage is read only when the age check passes.
            val presentableDomainModelOrNull = isTimestampBeforeNow(appliance) && isCooldownElapsed()
            Success(presentableDomainModelOrNull)
        } catch (e: Exception) {
            Failure(PelrovoError(message = e.message, cause =  e))
        }
    }

    /**
     * Returns true when no date is stored. Otherwise it returns true only when the stored date
     * plus one reviewCooldownUnit, in the system time zone, is strictly before now. For example, a
     * date saved at T keeps giving false until now is past T + 1 unit.
     */
    fun isCooldownElapsed(): Boolean {
        // A missing entry gives null. A stored value that is not an Instant throws on the cast;
        // evaluate turns that into a Failure, but a direct caller gets the exception.
        val lastReviewDate = preferenceStore.storage.read(
            StorageMode.Persistent,
            "LAST_CARE_IN_APP_REVIEW_DATE",
            Instant::class,
            false
        )?.value as Instant?
        val nextReviewDate = lastReviewDate?.plusUnits(1, DateTimeUnit.reviewCooldownUnit, TimeZone.systemDefault())

        // No stored review date means the cooldown never started
        return nextReviewDate?.let { it < now() } ?: true
    }

    override suspend fun handleEvent(event: Any): OperationResult<Boolean> {
        return evaluate(event as ApplianceModel)
    }

    companion object {
        /**
         * Only the four listed appliance types supply a created date. Any other model, or a
         * created value that toInstantOrNull cannot convert, gives null and so false.
         */
        fun isTimestampBeforeNow(appliance: ApplianceModel): Boolean {
            val createdDate = when (appliance) {
                is WashingMachineModel -> toInstantOrNull(appliance.created)
                is TumbleDryerAppliance -> toInstantOrNull(appliance.created)
                is WasherDryerAppliance -> toInstantOrNull(appliance.created)
                is DishwasherAppliance -> toInstantOrNull(appliance.created)
                else -> null
            }
            // For a created date C, this returns true only when now is strictly after C + 4
            // applianceAgeUnit; an equal time still gives false.
            val presentationDate = createdDate?.plusUnits(4, DateTimeUnit.applianceAgeUnit, TimeZone.systemDefault())

            return presentationDate != null && presentationDate < now()
        }
    }
}
