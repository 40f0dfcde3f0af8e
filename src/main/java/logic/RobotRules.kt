package logic

/** The robot rules helper a cleaning command is checked with (seen only as a parameter). */
class RobotRules
