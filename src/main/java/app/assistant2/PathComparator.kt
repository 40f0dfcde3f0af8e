/*
 * Checks whether an appliance's current path, as reported by PathSource, has exactly the given
 * names in the same order.
 */
package app.assistant2

import app.coroutine8.PathSource
import app.ui11.logger

class PathComparator(private val pathSource: PathSource) : suspend (String, List<String>) -> Boolean {
    private val log by logger()

    override suspend fun invoke(appliance: String, pathNames: List<String>): Boolean {
        // An empty list never matches, even when the current path is empty too.
        return if (pathNames.isEmpty()) {
            log.w { "Can't check if path is same due to empty list." }
            false
        } else {
            val currentPath = pathSource.getPath(appliance).map { it.name }
            currentPath == pathNames
        }
    }
}
