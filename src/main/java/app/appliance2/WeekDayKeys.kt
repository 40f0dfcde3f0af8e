package app.appliance2

import app.device.HistoryContinuation

/** The day's key, as the routine filters compare a task's days with it: the day's name (MON ... SUN). */
fun HistoryContinuation.key(): String = name
