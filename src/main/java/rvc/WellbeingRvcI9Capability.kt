package rvc

/**
 * A capability of a robot vacuum that the cloud lists as an empty object: its presence is all it
 * says (the robot supports it). Read with an ObjectSerializer.
 */
object WellbeingRvcI9Capability
