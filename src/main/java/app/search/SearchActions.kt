package app.search

import app.places.PlaceResult
import app.wellbeing.reducer.Action2
import geojson.Place

// The place search screen's actions that TaskEffectHandler (kind 3) answers, besides the map screen's
// app.places.SearchRequest and ClearSearchAction.

/** The user submitted the search [query]. */
data class SearchSubmitted(val query: String) : Action2

/** Search the last query again. */
object RetrySearch : Action2

/** The user picked the search result [result]. */
data class SelectResult(val result: PlaceResult) : Action2

/** The user ticked or unticked a search result. Nothing reads a member of it. */
object ToggleResult : Action2

/** Show more results. */
object LoadMore : Action2

/** Save the place picked from the results ([place], or the pending place when null). */
data class SaveResult(val place: Place?) : Action2
