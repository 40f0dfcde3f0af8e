package app.setup

/** The device-info setup screen type, seen only in `is` checks. */
interface DeviceInfoScreen
