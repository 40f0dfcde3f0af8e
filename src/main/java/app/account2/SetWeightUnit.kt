package app.account2

import account.model.MassUnit

/*
Event
 */
data class SetWeightUnit(val weightUnit: MassUnit): AccountEvent()
