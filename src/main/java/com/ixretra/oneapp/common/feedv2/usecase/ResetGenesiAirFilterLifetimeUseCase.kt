/*
 * Resets an appliance's air-filter lifetime by sending a command to an appliance found in the
 * store's current state. It then writes the lifetime returned by the command back into the store
 * as an ApplianceUpdated action. The returned lifetime replaces the stored one, except that the
 * Temper and ECO thresholds are carried over from the appliance's existing config. Any exception
 * thrown along the way, including a failed cast of the command value, ends as a Failure that holds
 * that exception.
 */
package com.ixretra.oneapp.common.feedv2.usecase

import execution.CommandResult
import errors.ErrorInfo
import appliances.AirFilterLifetime
import appliances.Appliance
import feed.ResetAirFilterParams
import store.ApplianceStore
import actions.ApplianceUpdated
import control.CommandSender
import core.UseCase
import core.UseCaseResult
import kotlin.time.Duration.Companion.seconds

class ResetGenesiAirFilterLifetimeUseCase(
    private val applianceApi: ApplianceStore,
    private val commandSender: CommandSender,
) : UseCase<ResetAirFilterParams, UseCaseResult<Unit>> {

    override suspend fun invoke(param: ResetAirFilterParams): UseCaseResult<Unit> {
        try {
            val appliance = findApplianceById(param.applianceId)
            // When the id matches no stored appliance, no command is sent and the store is left
            // unchanged.
            if (appliance == null) return UseCaseResult.Failure(
                ErrorInfo(reason = "Appliance not selected", throwable = null),
            )
            return when (val result = commandSender.sendCommand(appliance.id)) {
                is CommandResult.Success -> {
                    // Without an existing config, the carried-over Temper and ECO thresholds fall
                    // back to zero seconds. The first threshold of this default is never used,
                    // because only the other two are copied.
                    val lifetimeConfig = appliance.lifetimeConfig ?: AirFilterLifetime(
                        changeWarningThreshold = 0.seconds,
                        changeWarningThresholdTemper = 0.seconds,
                        changeWarningThresholdECO = 0.seconds
                    )

                    // A value of any other type throws here and is reported through the catch
                    // block below.
                    val resultValue = result.value as AirFilterLifetime

                    val updatedAirFilterLifetime = resultValue.copy(
                        changeWarningThresholdTemper = lifetimeConfig.changeWarningThresholdTemper,
                        changeWarningThresholdECO = lifetimeConfig.changeWarningThresholdECO,
                    )
                    applianceApi.dispatch(
                        ApplianceUpdated(appliance.copy(airFilterLifetime = updatedAirFilterLifetime))
                    )

                    UseCaseResult.Success(Unit)
                }

                else ->
                    UseCaseResult.Failure(
                        ErrorInfo(reason = (result as? CommandResult.Failure)?.error?.message, throwable = null)
                    )
            }
        } catch (ex: Exception) {
            return UseCaseResult.Failure(
                ErrorInfo(reason = ex.message, throwable = ex)
            )
        }
    }

    private fun findApplianceById(applianceId: String): Appliance? {
        val state = applianceApi.state()
        // Returns null when the item list is null, when no item matches the id, or when the
        // matching item is not an Appliance.
        return state.userData.appliances.items?.firstOrNull { it.id == applianceId } as? Appliance
    }
}
