package app.tasks.flow

/** The task screens' state (its list and the task being edited): the tree's task slice, AppState.taskState. */
typealias TaskScreenState = LifetimeContinuation
