package app.places

import app.wellbeing.reducer.Action2

/** Searches places for [query]; [fromTyping] is true when the user typed it. */
data class SearchRequest(val query: String, val fromTyping: Boolean) : Action2 {
    /** Whether the search waits for typing to pause (app.tasks.effects.TaskEffectHandler's search): typed text does. */
    val debounce: Boolean get() = fromTyping
}
