package app.navigation.actions

import app.destination.Destination

/** A [DestinationEvent] that carries an [extra] for the destination (its argument). */
class DestinationWithExtra(destination: Destination, val extra: Any?) : DestinationEvent(destination)
