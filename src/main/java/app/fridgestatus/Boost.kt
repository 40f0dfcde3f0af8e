package app.fridgestatus

import app.coldstorage.FridgeCavity

/** Whether [cavity] reports its boost on; false without a cavity. */
fun isBoostOn(cavity: FridgeCavity?): Boolean = cavity?.boostModeState?.isOn() == true

/**
 * Whether [mode] is a boost mode. The modes an appliance reports ([app.coldstorage.CavityMode]) are
 * the uses of a convertible cavity (fridge, freezer); none of them is a boost.
 */
fun isBoostMode(mode: app.coldstorage.CavityMode?): Boolean = false

/** Whether [mode] is a super boost mode; as for [isBoostMode], no cavity use is one. */
fun isSuperBoostMode(mode: app.coldstorage.CavityMode?): Boolean = false
