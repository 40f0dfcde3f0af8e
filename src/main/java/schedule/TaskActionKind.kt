package schedule

/** The TaskActionKind values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class TaskActionKind {
    ECP_END,
    ECP_START,
}
