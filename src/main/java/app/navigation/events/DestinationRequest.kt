package app.navigation.events

import app.destination.Destination
import app.events.AppEvent

/** An app event that asks the screen's navigation to open [destination] (StateCollector kind 17). */
class DestinationRequest(val destination: Destination) : AppEvent
