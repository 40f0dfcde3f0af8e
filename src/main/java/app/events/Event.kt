package app.events

import app.wellbeing.reducer.Action2

/**
 * Base class of the store actions written as plain events (loads, updates, their "done" results).
 * Each subclass holds its own data; being an [Action2], every event can be dispatched to the store
 * and matched by its reducers and middlewares.
 */
abstract class Event : Action2
