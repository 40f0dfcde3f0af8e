package app.fridgestatus

import app.coldstorage.FridgeCavity

/** Whether [cavity] reports its boost on; false without a cavity. */
fun isBoostOn(cavity: FridgeCavity?): Boolean = cavity?.boostModeState?.isOn() == true
