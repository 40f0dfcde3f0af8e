/*
 * Contract for deciding, from an appliance and its favourites, whether a suggestion matches.
 */
package com.ixretra.oneapp.common.favorites.domain.usecase

import app.favorite.ProcessFavoriteSuggestionData
import app.flow12.FlowEventHandler
import failable.Outcome as Result

interface ProcessFavoriteSuggestionUseCase :
    FlowEventHandler<ProcessFavoriteSuggestionData, Result<Boolean>>
