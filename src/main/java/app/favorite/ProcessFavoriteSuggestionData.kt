/*
 * Pairs one appliance with a list of favorites in one value.
 */
package app.favorite

import app.appliance.model.Appliance

public data class ProcessFavoriteSuggestionData(
        val appliance: Appliance,
        val listOfFavorite: List<Favorite>,
)
