package publish

import app.events.Event

/** Publishes the events of the robot [applianceId] (the Gordias and Cybele robots of a loaded list). */
data class EventPublish(val applianceId: String) : Event()
