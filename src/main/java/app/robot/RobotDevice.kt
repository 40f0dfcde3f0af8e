package app.robot

/** The robot vacuum a room setting is sent to: [value] is its appliance id. */
class RobotDevice(val value: String)
