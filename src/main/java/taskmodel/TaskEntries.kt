package taskmodel

/** The tasks that the tasks list shows, by name. */
data class TaskEntries(val items: List<String> = emptyList())
