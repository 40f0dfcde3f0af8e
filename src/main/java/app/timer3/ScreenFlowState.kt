package app.timer3

/** The timer screen's state under the name [TimerViewModel] gives it. */
typealias ScreenFlowState = ApplianceStateChange
