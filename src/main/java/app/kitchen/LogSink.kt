package app.kitchen

/** Takes log entries: priority, tag, error, extra values, tags and time. */
interface LogSink {
    fun log(priority: Int, tag: String?, t: Throwable?, logs: LinkedHashMap<String, Any?>?, tags: HashSet<String?>?, time: Long?)
}
