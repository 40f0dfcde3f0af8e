package app.account2

import account.model.AreaUnit

/*
Event
 */
data class SetSurfaceUnit(val surfaceUnit: AreaUnit): AccountEvent()
