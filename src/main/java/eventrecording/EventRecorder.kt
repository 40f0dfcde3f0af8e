package eventrecording

import app.connectivity2.TrackingDispatcher
import app.events.EventBuffer

/** Records the app's analytics events: it holds the [dispatcher] that sends them and the [buffer] that keeps them. */
class EventRecorder(val dispatcher: TrackingDispatcher, val buffer: EventBuffer)
