package util

import appliance.oven.MelroZa

/** Whether a cavity's program is under way: running, paused or waiting for its delayed start. */
fun MelroZa.isActive(): Boolean =
    this == MelroZa.RUNNING || this == MelroZa.PAUSED || this == MelroZa.DELAYED_START
