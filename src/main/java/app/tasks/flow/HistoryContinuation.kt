package app.tasks.flow

/**
 * One appliance row of a task's list: its [id] (the row's test tag follows it), the name of its
 * [iconName] drawable and its [title].
 */
class HistoryContinuation(
    @JvmField val id: String,
    @JvmField val iconName: String,
    @JvmField val title: String,
)
