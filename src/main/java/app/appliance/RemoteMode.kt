package app.appliance

/** Whether remote control of an appliance is allowed, refused, or not reported. */
enum class RemoteMode {
    Enabled,
    Disabled,
    NotSet,
}
