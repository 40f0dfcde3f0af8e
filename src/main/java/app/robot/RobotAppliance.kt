package app.robot

import app.robot.maps.RobotMap

/** The model of a robot: whether it is of the current generation. */
class RobotModelInfo(val isCurrentGeneration: Boolean)

/** A robot cleaner as the maps screen reads it: its [id], its model and the [maps] it holds. */
interface RobotAppliance {
    val id: String
    val modelInfo: RobotModelInfo?
    val maps: List<RobotMap>?
}
