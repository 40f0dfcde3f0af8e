// Stands in for Navigation's start destination lookup, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package navgraph

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination

/** The start destination of a graph, descending into nested graphs. */
object StartDestinations {
    fun find(graph: NavGraph): NavDestination = graph.findStartDestination()
}
