package app.account2

import account.model.TemperatureUnit

/*
Event
 */
data class SetTemperatureUnit(val temperatureUnit: TemperatureUnit): AccountEvent()
