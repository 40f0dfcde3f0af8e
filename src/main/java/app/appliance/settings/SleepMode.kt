package app.appliance.settings

/** The air conditioner's sleep mode as its setting reports it: on or off. */
typealias SleepMode = settings.OnOffState
