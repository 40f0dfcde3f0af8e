package app.source

/** Where an appliance session's facts come from; a [app.device.RemoteSource] is the appliance itself. */
interface DeviceSource
