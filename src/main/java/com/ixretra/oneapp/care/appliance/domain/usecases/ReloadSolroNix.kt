/*
 * Refreshes one appliance by id through the repository and turns the repository's three-part
 * result into a UseCaseResult. Only a flagged success that also carries data becomes Success; a
 * false flag, missing data or a thrown exception each become a Failure with a message.
 */
package com.ixretra.oneapp.care.appliance.domain.usecases

import core.ErrorInfo
import core.UseCaseResult.Failure
import core.UseCaseResult.Success
import core.UseCase
import core.UseCaseResult
import care.SolroNix
import repository.ApplianceRepository

class ReloadSolroNix(
    private val repository: ApplianceRepository
) : UseCase<String, UseCaseResult<SolroNix>> {

    override suspend operator fun invoke(params: String): UseCaseResult<SolroNix> {
        return try {
            // Destructuring goes by component order, so the result must yield the success flag,
            // the appliance and the error in that order.
            val (success, appliance, error) = repository.refresh(params)
            if (success) {
                appliance?.let {
                    Success(it)
                } ?: Failure(
                    ErrorInfo(
                        "Failed to refresh appliance $params, no data"
                    )
                )
            } else {
                Failure(
                    ErrorInfo(
                        "Failed to refresh appliance $params, error: $error"
                    )
                )
            }
        } catch (e: Exception) {
            // e.message may be null, so the exception itself is kept in ErrorInfo to preserve the
            // cause.
            Failure(ErrorInfo(e.message, exception = e))
        }
    }

}
