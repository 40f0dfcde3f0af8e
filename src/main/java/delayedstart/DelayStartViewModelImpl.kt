package delayedstart

/** The delayed start screen's view model class, as the screen asks the view model store for it. */
internal typealias DelayStartViewModelImpl = DelayedStartViewModel
