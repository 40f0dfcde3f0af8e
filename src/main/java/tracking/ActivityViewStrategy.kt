// Stands in for the activity view tracking strategy of the Datadog SDK, which the SDK keeps internal; the merged lambda app.ui.SwitchLambda2 names it here.

package tracking

/** Tracks each activity as a RUM view. */
class ActivityViewStrategy(val trackExtras: Boolean = false)
