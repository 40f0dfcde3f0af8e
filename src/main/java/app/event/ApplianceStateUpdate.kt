package app.event

import app.events.Event

/** A store action that adds to the provisioning state (its log), as [AddEvent] does. */
abstract class ApplianceStateUpdate : Event()
