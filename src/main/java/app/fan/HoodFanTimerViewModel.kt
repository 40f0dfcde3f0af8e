package app.fan

/** The view model of the hood's fan timer, under the name its set-or-stop button gives it. */
typealias HoodFanTimerViewModel = SessionViewModel2
