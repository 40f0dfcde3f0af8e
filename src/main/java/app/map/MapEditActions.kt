package app.map

import app.feed3.FeedAction

/** Puts the map editor in [mode]. */
data class SetMapEditMode(val mode: MapEditMode) : FeedAction()

/** Selects [selection] on the map, at [position]; both null clear the selection. */
data class SetMapSelection(val selection: Any?, val position: Any?) : FeedAction()
