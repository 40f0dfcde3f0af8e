package cleaning

/** A robot that keeps a cleaning history. */
interface RobotCleaner {
    /** Its cleaning history, null while unknown. */
    fun cleaningHistory(): CleaningHistory?
}
