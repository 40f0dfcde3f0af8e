package app.extensions

import app.coldstorage.FridgeCavity
import app.coldstorage.PowerState

/** Whether the cavity's boost is on (false for a fridge without the cavity). */
fun FridgeCavity?.isOn(): Boolean = this?.boostModeState == PowerState.ON
