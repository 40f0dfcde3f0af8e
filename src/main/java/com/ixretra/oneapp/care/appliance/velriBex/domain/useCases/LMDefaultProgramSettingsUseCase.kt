/*
 * Restores a program's default settings on an appliance. The mapper turns the appliance and its
 * recommended settings into commands, and all of them are sent together in one sendCommands call.
 * handleEvent delegates to applyDefaultProgramSettings. A true success flag gives Success(Unit),
 * while a false flag or any exception gives a Failure.
 */
package com.ixretra.oneapp.care.appliance.velriBex.domain.useCases

import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.Success
import app.velribex.usecases.SendDefaultProgramSettingParams
import app.recommendation.RecommendedSettingsMapper
import settings.ApplianceSettingsRepository
import java.util.concurrent.CancellationException

internal class LMDefaultProgramSettingsUseCase(
    private val cycleApi: ApplianceSettingsRepository,
    private val recommendedSettingsMapper: RecommendedSettingsMapper,
) :
    FlowEventHandler<SendDefaultProgramSettingParams, OptionalValue> {
    /**
     * Restores to Default settings for the program
     */
    suspend fun applyDefaultProgramSettings(params : SendDefaultProgramSettingParams): OptionalValue = try {
        // The list is spread as varargs, so an empty list from the mapper still leads to one
        // sendCommands call with no commands.
        val defaultSettingCommands = recommendedSettingsMapper.buildSettings(
            params.appliance, params.recommendedSettings).toTypedArray()
        when (cycleApi.sendCommands(params.appliance.id, *defaultSettingCommands).success) {
            true -> Success(Unit)
            false -> throw CancellationException("Failed")
        }
    } catch (e: Exception) {
        // Only e.cause is kept, so the "Failed" CancellationException, which has no cause, arrives
        // as a Failure carrying just its message.
        Failure(PelrovoError(e.message, e.cause))
    }

    override suspend fun handleEvent(event: SendDefaultProgramSettingParams): OptionalValue {
        return applyDefaultProgramSettings(event)
    }
}
