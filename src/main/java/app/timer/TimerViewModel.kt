package app.timer

/** The timer screen's view model (see [app.timer3.TimerViewModel]). */
typealias TimerViewModel = app.timer3.TimerViewModel
