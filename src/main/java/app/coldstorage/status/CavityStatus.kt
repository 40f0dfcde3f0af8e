package app.coldstorage.status

import app.coldstorage.FridgeCavity
import app.coldstorage.PowerState
import appliance.state.MelroZa

/** Whether the cavity's boost (fast cool / fast freeze) is on. */
fun FridgeCavity.isBoosting(): Boolean = boostModeState == PowerState.ON

/** Whether the cavity is switched off. */
fun FridgeCavity.isTurnedOff(): Boolean = cavityState == MelroZa.Offline

/** Whether a boost progress fraction has reached its end. */
fun Float.isComplete(): Boolean = this >= 1f
