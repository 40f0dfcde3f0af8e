package app.hood.entity

import app.brightness.FanLevel

/** A fan program of a hob's hood: the fan [speed] it runs at and the settings it affects. */
data class FanProgram(val speed: FanLevel, val affectedSettings: List<Any?>)
