package app.device

/**
 * Settings of this device that go along with what the app reports about it: [extras] are extra
 * attributes added to every report (none by default).
 */
class DeviceSettings {
    var extras: Map<String, String> = emptyMap()
}
