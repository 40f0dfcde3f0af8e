package app.sync.ui

import appliance.state.MelroZa

/**
 * True for either ReadyToStart or Idle; every other status gives false.
 */
fun MelroZa.
isReadyOrIdle(): Boolean =
    isReadyToStart() || isIdle()
fun MelroZa.
isReadyToStart(): Boolean =
    this == MelroZa.ReadyToStart
fun MelroZa.
isIdle(): Boolean =
    this == MelroZa.Idle
fun MelroZa.
isRunning(): Boolean =
    this == MelroZa.Running
fun MelroZa.
isPaused(): Boolean =
    this == MelroZa.Paused
fun MelroZa.
isDelayedStart(): Boolean =
    this == MelroZa.DelayedStart
fun MelroZa.
isEndOfCycle(): Boolean =
    this == MelroZa.EndOfCycle
