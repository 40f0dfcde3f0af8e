/*
 * Decides whether an appliance needs reloading by comparing two snapshots of the same appliance,
 * given as a previous/current pair. A mismatched pair gives a Failure. Otherwise the result is
 * Success(true) only for a move out of Offline into a state that is neither Offline nor Unknown.
 * Exceptions while reading the states become a Failure.
 */
package com.ixretra.oneapp.care.appliance.domain.usecases

import connectivity.ApplianceConnectionState
import connectivity.connectionState
import core.ErrorInfo
import core.UseCaseResult.Failure
import core.UseCaseResult.Success
import core.UseCase
import core.UseCaseResult
import params.CareAppliancePair

class ShouldReloadSolroNix : UseCase<CareAppliancePair, UseCaseResult<Boolean>> {
    override suspend operator fun invoke(params: CareAppliancePair): UseCaseResult<Boolean> {
        return try {
            val (previous, current) = params
            // A pair for two different appliances returns Failure, not Success(false), so callers
            // must handle both outcomes.
            if (previous.id != current.id) {
                return Failure(
                    ErrorInfo(
                        "Appliance IDs do not match"
                    )
                )
            }
            val previousConnectionState = previous.connectionState()
            val currentConnectionState = current.connectionState()
            // Reload only when the appliance went from offline to a known online state
            val shouldReload = previousConnectionState == ApplianceConnectionState.Offline &&
                currentConnectionState != ApplianceConnectionState.Offline &&
                currentConnectionState != ApplianceConnectionState.Unknown
            // For example, Offline to Unknown gives false, Unknown to any state gives false, and
            // Offline to any other known state gives true.
            Success(shouldReload)
        } catch (e: Exception) {
            Failure(ErrorInfo(e.message, exception = e))
        }
    }
}
