package app.household.favorite

/** What holds the name of the event a favorite is saved for ([eventName], null while none is chosen). */
class EventHolder(val eventName: String? = null)

/** Save the favorite [favoriteName] for the event [eventName] (a store action). */
data class SaveFavoriteEvent(val eventName: String, val favoriteName: String)
