// Stands in for the event batch writer of the Datadog SDK, which the SDK keeps internal; the merged lambda app.ui.SwitchLambda2 names it here.

package api

/** Writes the events of one batch: it keeps them in order. */
class BatchEventWriter {
    val events = mutableListOf<Any>()

    fun write(event: Any) {
        events += event
    }
}
