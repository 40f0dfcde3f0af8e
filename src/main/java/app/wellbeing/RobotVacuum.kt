package app.wellbeing

import app.appliance.RobotModel
import app.appliance.model.Appliance

/** A robot vacuum as its home card reads it: its model, its state and the time zone it reports in. */
abstract class RobotVacuum : Appliance() {
    /** The robot's model range. */
    abstract fun model(): RobotModel

    /** The robot's current state. */
    abstract fun state(): RvcState

    /** The time zone the robot reports its cleaning times in, null when it reports none. */
    abstract fun timezone(): String?
}
