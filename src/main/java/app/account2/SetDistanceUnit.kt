/*
 * Event carrying the distance unit chosen for the account.
 */
package app.account2

import account.model.DistanceUnit

data class SetDistanceUnit(val distanceUnit: DistanceUnit): AccountEvent()
