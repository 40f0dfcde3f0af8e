/*
 * Fetches a favourite suggestion for an appliance by id and turns the repository result into
 * Success or Failure. A suggestion counts only when it has a non-empty appliance id and non-empty
 * user selections. An error result, missing data or a thrown exception each become a Failure with
 * PelrovoError.
 */
package com.ixretra.oneapp.common.favorites.domain.usecase

import app.appliance.model.Appliance
import app.store.VelriBexRepository
import recommendation.RecommendationResult
import care.velribex.dto.LMFavoriteSuggestionDto
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import flow.Result2 as Result
import app.flow12.Success

class GetFavoriteSuggestionUseCase(private val suggestionApi: VelriBexRepository) :
    FlowEventHandler<Appliance, Result<LMFavoriteSuggestionDto>> {
    override suspend fun handleEvent(event: Appliance): Result<LMFavoriteSuggestionDto> {
        return try {
            when (val result = suggestionApi.fetchSuggestion(event.id)) {
                is RecommendationResult.Success -> {
                    // Success without data returns early with the result's error message, which
                    // may itself be null.
                    val suggestion = result.data ?: return Failure(PelrovoError(result.error?.message))
                    val noSuggestionAvailable = (suggestion.applianceId.isNullOrEmpty() || suggestion.details?.userSelections.isNullOrEmpty())
                    if (noSuggestionAvailable) Failure(PelrovoError("No suggestions available")) else Success(suggestion)
                }
                is RecommendationResult.Error -> Failure(PelrovoError(result.error?.message))
            }
        } catch (e: Exception) {
            // The cause is kept along with the message.
            Failure(PelrovoError(e.message, e.cause))
        }
    }
}
