package app.core

/** The store's timer service (start, schedule, cancel timers by id). */
typealias TimerManager = app.connectivity2.TimerService
