package app.feed.ui

import app.map.ActiveItem

/**
 * Closes the open map item after a scan took it: a map item keeps no open state of its own (the
 * scan callback then turns scanning off), so there is nothing to close on it.
 */
internal fun ActiveItem.close() = Unit
