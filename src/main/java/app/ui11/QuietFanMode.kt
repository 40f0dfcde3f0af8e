package app.ui11

/** When a purifier's fan runs quietly: never ([Off]), always ([On]) or [WhenDark]; [NotSet] before the appliance says. */
enum class QuietFanMode {
    NotSet,
    Off,
    On,
    WhenDark,
}
