package viewmodels

/** A robot screen's view model: its state. */
interface RobotViewModel {
    val state: Any?
}
