package app.screens

import app.navigation13.SchedulerAction

/** [route] with the scheduler entry point it is opened from, as the graph's `from` argument ("Route?from=ACTION"). */
fun appendFromQuery(route: String, action: SchedulerAction): String = "$route?from=${action.name}"
