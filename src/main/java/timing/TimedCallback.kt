package timing

/** The action that a timer runs on each tick (app.connectivity2.RescheduleTimersJob hands a CareActionRunner). */
typealias TimedCallback = () -> Any?
