package app.device

/**
 * Configuration of the device the app runs on, provided through Koin to the presenters that
 * format times for it.
 */
interface DeviceConfig
