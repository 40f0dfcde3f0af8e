package app.appliance32

import app.events.Event

/**
 * Base type of the commands that select one of an appliance's favourites (the one matching its
 * settings, or the one current everywhere); like the other events they go to the store.
 */
abstract class FavoriteCommand : Event()
