package app.setup

/** The device-info setup screen type, seen only in `is` checks (CYCLE.md ruling 5). */
interface DeviceInfoScreen
