package app.device

/** A session source that talks to the appliance over its remote connection. */
open class RemoteSource : app.source.DeviceSource
