package rum

/** The redirect timing of a RUM resource (Datadog's ResourceEvent.Redirect: duration, start). */
typealias Redirect = com.datadog.android.rum.model.ResourceEvent.Redirect
