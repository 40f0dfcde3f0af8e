package app.processing

import app.connectivity2.ConnectionMonitor
import app.connectivity2.EventTracker
import app.connectivity2.StatusPublisher
import app.handler.Handler
import app.request.RequestExecutor

class ActionHandler(
    val requestExecutor: RequestExecutor,
    val statusPublisher: StatusPublisher,
    val connectionMonitor: ConnectionMonitor,
    val eventTracker: EventTracker,
) : Handler
