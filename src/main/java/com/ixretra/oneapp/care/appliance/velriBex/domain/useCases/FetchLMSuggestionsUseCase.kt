/*
 * Loads the learning-machine suggestions for an appliance from the VelriBex repository and turns
 * the reply into Success or Failure. Only a RecommendationSuccess with a non-empty suggestion list
 * succeeds, and that list is returned as it is. A null list, an empty list, a RecommendationError
 * or a thrown exception each give a Failure.
 */
package com.ixretra.oneapp.care.appliance.velriBex.domain.useCases

import app.appliance.model.Appliance
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.Success
import recommendation.RecommendationError
import recommendation.RecommendationSuccess
import app.store.VelriBexRepository

class FetchLMSuggestionsUseCase(
    private val suggestionApi: VelriBexRepository) :
    FlowEventHandler<Appliance, OptionalValue> {
    /**
     * Fetch Learning machine suggestions.
     */
    suspend fun fetchSuggestions(appliance: Appliance): OptionalValue = try {
        when (val result = suggestionApi.loadSuggestions(appliance.id)) {
            is RecommendationSuccess -> {
                val suggestions: List<*>? = result.suggestions
                if (suggestions == null) {
                    // The Failure takes the reply's error message, which is null when the reply
                    // has no error.
                    Failure(PelrovoError(result.error?.message))
                } else if (suggestions.isEmpty()) {
                    Failure(PelrovoError("No suggestions available"))
                } else {
                    Success(suggestions)
                }
            }
            is RecommendationError -> Failure(PelrovoError(result.error?.message))
        }
    } catch (e: Exception) {
        // Only the exception's cause is kept, so an exception without a cause reaches callers with
        // its message alone.
        Failure(PelrovoError(e.message, e.cause))
    }

    override suspend fun handleEvent(event: Appliance): OptionalValue {
        return fetchSuggestions(event)
    }
}
