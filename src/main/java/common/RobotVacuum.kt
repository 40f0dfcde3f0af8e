package common

/** A robot vacuum as a task names it: the [rooms] of its map a task can clean. */
open class RobotVacuum(val rooms: List<Any?> = emptyList())
