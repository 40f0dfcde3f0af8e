package app.account2

import account.model.VolumeUnit

/*
Event
 */
data class SetVolumeUnit(val volumeUnit: VolumeUnit): AccountEvent()
