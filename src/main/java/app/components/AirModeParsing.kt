package app.components

import app.air.AirMode

/** The air mode named [value] (its name, any case); NOT_SET for any other value. */
fun parseAirMode(value: String): AirMode =
    AirMode.entries.firstOrNull { it != AirMode.NOT_SET && it.name.equals(value.trim(), ignoreCase = true) } ?: AirMode.NOT_SET
