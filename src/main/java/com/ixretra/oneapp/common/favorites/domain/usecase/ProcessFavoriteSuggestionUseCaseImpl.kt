/*
 * Checks whether the appliance's current settings stay the same after the fetched suggestion is
 * merged into them. It first returns Success(false) when a stored favourite already has identical
 * settings. Otherwise it asks GetFavoriteSuggestionUseCase for a suggestion, merges its user
 * selections into the normalized current settings and compares the two maps. Exceptions become
 * Failure with PelrovoError.
 */
package com.ixretra.oneapp.common.favorites.domain.usecase

import app.favorite.ProcessFavoriteSuggestionData
import favoritesettings.FavoriteSettingsMapper.mergeSettings
import favoritesettings.FavoriteSettingsMapper.normalized
import favoritesettings.FavoriteSettingsMapper.settingsOf
import favoritesettings.FavoriteSettingsMapper.toSettingsMap
import favoritesettings.FavoriteSettingsMapper.settings
import favoritesettings.FavoriteSettingsMapper.listOfFavourites
import care.velribex.dto.LMFavoriteSuggestionDto
import app.flow12.PelrovoError
import app.flow12.Failure
import failable.Outcome as Result
import app.flow12.Success

class ProcessFavoriteSuggestionUseCaseImpl(
    private val getSuggestionUseCase: GetFavoriteSuggestionUseCase
) :
    ProcessFavoriteSuggestionUseCase {
    override suspend fun handleEvent(event: ProcessFavoriteSuggestionData): Result<Boolean> {
        return try {
            val latestSuggestedOrAutoDoOrModified = event.appliance.settingsOf()

            // Returning here means the suggestion is never fetched when a favourite already holds
            // these exact settings.
            if (event.listOfFavourites.any { it.settings == latestSuggestedOrAutoDoOrModified.settings }) return Success(false)

            val suggestionResult = getSuggestionUseCase.handleEvent(event.appliance)

            // a failed suggestion leaves the suggested settings empty
            val suggestedSettings = (suggestionResult.getData() as? LMFavoriteSuggestionDto)?.details?.userSelections?.toSettingsMap().orEmpty()
            val newSettings = latestSuggestedOrAutoDoOrModified.normalized().settings.mergeSettings(suggestedSettings)

            // True only if both maps have the same size and every current key maps to an equal
            // value in newSettings. For example, current {a=1,b=2} against {a=1,b=2} gives true;
            // against {a=1,b=3} or {a=1,b=2,c=4} it gives false. associate keeps the last value
            // for a repeated key, which can shrink settingMap.
            val matchesSuggestion = latestSuggestedOrAutoDoOrModified.settings.associate { it.key to it.value }.let { settingMap ->
                if (settingMap.size != newSettings.size) return@let false

                settingMap.forEach { (key, value) ->
                    if (newSettings[key]?.equals(value) != true) return@let false
                }

                true
            }
            Success(matchesSuggestion)
        } catch (e: Exception) {
            Failure(PelrovoError(e.message, e.cause))
        }
    }
}
