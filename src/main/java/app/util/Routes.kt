package app.util

import app.navigation13.SchedulerAction
import app.screens.appendFromQuery

/** Navigation routes as the care screens build them. */
object Routes {
    /** [route] opened from the scheduler's [entryPoint] (the graph's `from` argument). */
    fun withEntryPoint(route: String, entryPoint: SchedulerAction): String = appendFromQuery(route, entryPoint)
}
