/*
 * Decides whether to prompt the user to add a favourite for an appliance model. Only a model whose
 * status2 state equals MelroZa.Running's can yield true. The first enabled flag then picks the
 * rule. Under the laundry-done experiment, favourites must be non-empty and the processing use
 * case must return true. Under the plain experiment, favourites must load and be empty. Anything
 * else gives false, and exceptions become Failure with FavoriteError.
 */
package com.ixretra.oneapp.common.favorites.domain.usecase

import app.appliance.model.Appliance
import app.appliance13.ApplianceModel
import appliance.state.MelroZa
import app.connectivity2.FeatureFlag
import app.flow12.FlowEventHandler
import app.flow12.Failure
import flow.Result2 as Result
import app.flow12.Success
import app.suggestion.LormeLixPolicy
import app.favorite.ProcessFavoriteSuggestionData
import favorites.FavoriteError
import favorites.LoadFavorites

class ShouldShowSuggestAddToFavoriteUseCase(
    private val featureFlags: LormeLixPolicy,
    private val favoriteRepository: LoadFavorites,
    private val processSuggestionUseCase: ProcessFavoriteSuggestionUseCase
) : FlowEventHandler<ApplianceModel, Result<Boolean>> {
    override suspend fun handleEvent(event: ApplianceModel): Result<Boolean> {
        return try {
            if (event.status2.state != MelroZa.Running.state) return Success(false)

            // The laundry-done flag is checked first, so when both flags are on the plain
            // experiment's rule is never used.
            val shouldShow = when {
                featureFlags.isFlagEnabled(
                    event.id, FeatureFlag.FLAG_CARE_ADD_FAVORITE_WHEN_LAUNDRY_DONE_EXPERIMENT
                ) -> {
                    // If event is not an Appliance, the cast throws and the catch returns Failure.
                    // Favourites that are empty or fail to load return Success(false) early.
                    val favourites = favoriteRepository.loadFavorites(event as Appliance).getData()
                        ?.takeIf { it.isNotEmpty() } ?: return Success(false)
                    val suggestion = processSuggestionUseCase.handleEvent(
                        ProcessFavoriteSuggestionData(event as Appliance, favourites)
                    )
                    // Only data exactly equal to true counts; a Failure or any other data counts
                    // as false.
                    suggestion.getData() == true
                }
                featureFlags.isFlagEnabled(
                    event.id, FeatureFlag.FLAG_CARE_ADD_FAVORITE_EXPERIMENT
                ) -> {
                    // Favourites that fail to load give false, so the prompt shows only when
                    // favourites load and are empty.
                    favoriteRepository.loadFavorites(event as Appliance).getData()?.isEmpty() ?: false
                }
                else -> false
            }
            Success(shouldShow)
        } catch (e: Exception) {
            Failure(FavoriteError(e.message, e.cause))
        }
    }

}
