package app.event

import app.events.Event

/**
 * A request to the app's log (app.diagnostics.logs.DeviceInfoLogger handles it): turn logging on
 * ([RefreshRequest]) or write the device and app banner into it ([BannerRequest]).
 */
abstract class LogAction : Event()

/** Turns the app's logging on (emitted where provisioning has no active status, app.events2.StartupEventHandler). */
object RefreshRequest : LogAction() {
    override fun toString(): String = "RefreshRequest"
}

/** Writes the device and app details into the log. */
object BannerRequest : LogAction() {
    override fun toString(): String = "BannerRequest"
}
