package com.ixretra.oneapp.care.appliance.dish.fendetor.domain.usecases

import app.continuation.SettingsRepository
import app.dish.fendetor.SaveFendeTorParams
import app.flow12.Failure
import app.flow12.OptionalValue
import app.flow12.PelrovoError
import app.flow12.Success

/**
 * Stores the tablet counter of an appliance under the appliance's setting key (its id, as
 * SaveFendeTorUseCase reads it back). No params gives null; a failed request gives Failure.
 */
class SaveFendeTorSettings(
    private val settingsRepository: SettingsRepository
) {
    suspend operator fun invoke(params: SaveFendeTorParams?): OptionalValue? {
        if (params == null) return null
        return try {
            val response = settingsRepository.updateIntSetting(params.applianceId, params.fendeTor.value ?: 0)
            if (response.success) Success(response.data) else Failure(PelrovoError(response.error?.toString()))
        } catch (e: Exception) {
            Failure(PelrovoError(e.message, e))
        }
    }
}
