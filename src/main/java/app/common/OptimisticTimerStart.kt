package app.common

import app.optimistic.OptimisticUITimer
import app.screens2.startOptimisticTimer

/** Starts the optimistic UI timer (see [startOptimisticTimer]: a running timer starts over). */
fun OptimisticUITimer.start() = startOptimisticTimer(this)
