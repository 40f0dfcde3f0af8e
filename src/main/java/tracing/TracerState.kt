// Stands in for the global tracer's registration of the Datadog SDK, which the SDK keeps internal; the merged lambda app.ui.SwitchLambda2 names it here.

package tracing

/** Whether a global tracer was registered. */
object TracerState {
    @Volatile
    var registered: Boolean = false
}
