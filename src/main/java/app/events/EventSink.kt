package app.events

/**
 * Where a screen's clicks send their events (open the QR scanner, retry, link Alexa, set the robot
 * language ...): the view model or flow behind the screen handles each one. [send] does not
 * suspend, so click handlers call it directly.
 */
fun interface EventSink {
    fun send(event: Any)
}
