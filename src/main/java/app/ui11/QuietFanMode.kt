package app.ui11

/** When a purifier's fan runs quietly: never ([Off]), always ([On]) or [WhenDark]; [NotSet] before the appliance says. */
enum class QuietFanMode {
    NotSet,
    Off,
    On,
    WhenDark;

    /** The key of the mode's name (the entry's name). */
    val label: app.api.TextKey get() = app.api.Keys.keyOf(name)

    /** The key of what the mode does (the entry's name with "_Description"). */
    val description: app.api.TextKey get() = app.api.Keys.keyOf(name + "_Description")
}
