package app.navigation.actions

import app.destination.Destination
import app.events.AppEvent

/** An app event that asks to go to [destination] (handed to the navigation by StateCollector kind 22). */
open class DestinationEvent(val destination: Destination) : AppEvent
