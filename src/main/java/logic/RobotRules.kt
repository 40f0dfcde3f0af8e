package logic

/** The robot rules helper a cleaning command is checked with (CYCLE.md ruling 5: seen only as a parameter). */
class RobotRules
